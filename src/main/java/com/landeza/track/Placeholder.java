/*
 * Declares an empty package-private class with no members.
 */
package com.landeza.track;

class Placeholder {
}
