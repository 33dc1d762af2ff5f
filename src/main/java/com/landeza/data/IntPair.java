/*
 * Mutable pair of two public ints. The getters return the fields, which callers may also change
 * directly.
 */
package com.landeza.data;

public class IntPair {
    public int first;
    public int second;
    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst(){
        return this.first;
    }

    public int getSecond(){
        return this.second;
    }
}
