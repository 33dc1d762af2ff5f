/*
 * Mutable holder for a single public int value.
 */
package com.landeza.data;

public class IntBox<T> {
    public int value;
    public IntBox(int v) {
        this.value = v;
    }
}
