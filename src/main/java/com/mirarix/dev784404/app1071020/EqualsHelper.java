/*
 * Compares two ints by value with ==.
 */
package com.mirarix.dev784404.app1071020;

public final class EqualsHelper {
    public static boolean areEqual(int a, int b) {
        return a == b;
    }
}
