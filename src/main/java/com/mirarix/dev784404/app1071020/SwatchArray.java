/*
 * Fixed-capacity store of palettes by index that allocates its backing array on the first set.
 * size is one past the highest index ever given a non-null palette. Setting null never shrinks it,
 * and out-of-range indexes are ignored.
 */
package com.mirarix.dev784404.app1071020;

import java.util.Arrays;

final public class SwatchArray implements SwatchStore {
    /**
     * SwatchPool reads and clears these entries directly.
     */
    android.support.v7.graphics.Palette[] swatches;
    int size;
    private  int capacity;
    public SwatchArray() {
        this(10);
    }

    public SwatchArray(int capacity) {
        this.capacity= capacity;

    }

    @Override
    public android.support.v7.graphics.Palette getSwatch(int index) {
        if ((index >= 0) && (index < size) && (swatches != null))
            return swatches[index];

        return null;
    }

    @Override
    public final void setSwatch(int index, android.support.v7.graphics.Palette swatch) {
        if ((index >= 0) && (index < capacity)) {
            if (swatches == null)
                swatches = new android.support.v7.graphics.Palette[capacity];

            swatches[index] = swatch;

            // With capacity 4, setSwatch(2, p) allocates 4 slots and sets size to 3. After that,
            // setSwatch(5, p) is ignored and getSwatch(0) returns null.
            if ((swatch != null) && (index >= size))
                size = index + 1;
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == this)
            return true;

        if (that == null)
            return false;

        if (getClass().equals(that.getClass())) {
            SwatchArray store = (SwatchArray) that;

            if (EqualsHelper.areEqual(size, store.size)) {
                return Arrays.equals(swatches, store.swatches);
            }
            else {
                return false;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Combines size and the swatch array through HashHelper, matching the fields that equals
        // compares.
        return HashHelper.hash(HashHelper.hash(23, size), swatches);
    }

    @Override
    public String toString() {
        String value = getClass().getName() + "{";
        for (int index = 0; index < size; index++) {
            if (index > 0)
                value += ", ";

            value += (swatches[index] == null) ? (index + ":null") : index + ":" + swatches[index].toString();
        }

        return value + "}";
    }
}
