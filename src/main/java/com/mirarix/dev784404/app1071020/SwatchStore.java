/*
 * Index-based get and set of Palette objects, implemented by SwatchArray.
 */
package com.mirarix.dev784404.app1071020;

public interface SwatchStore {
    android.support.v7.graphics.Palette getSwatch(int index);
    void setSwatch(int index, android.support.v7.graphics.Palette swatch);
}
