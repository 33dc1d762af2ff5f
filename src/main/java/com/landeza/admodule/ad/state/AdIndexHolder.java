/*
 * Holds one static index, written through setCurrentIndex.
 */
package com.landeza.admodule.ad.state;

public class AdIndexHolder {
	private static int currentIndex;
	
	public static void setCurrentIndex(int index) {
		currentIndex = index;
	}
}
