/*
 * Combines a seed and a value in the 31-multiplier style: hash(7, 3) is 31*7+3 = 220.
 */
package com.mirarix.dev784404.app1071020;

import java.util.Arrays;

public final class HashHelper {
    public static int hash(int seed, int value) {
        return 31 * seed + value;
    }

    public static int hash(int seed, Object[] values) {
        return 31 * seed + Arrays.hashCode(values);
    }
}
