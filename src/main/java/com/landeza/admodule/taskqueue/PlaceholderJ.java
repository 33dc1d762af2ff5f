/*
 * An empty package-private class with no members.
 */
package com.landeza.admodule.taskqueue;

class PlaceholderJ {
}
