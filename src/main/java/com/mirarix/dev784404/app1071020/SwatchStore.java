package com.mirarix.dev784404.app1071020;

public interface SwatchStore {
    android.support.v7.d.b getSwatch(int index);
    void setSwatch(int index, android.support.v7.d.b swatch);
}
