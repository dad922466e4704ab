package com.mirarix.dev784404.app1071020;

/**
 * Simple interface that reports a count.
 */

public interface Countable<T> {

    /**
     * Get the count.
     *
     * @return the count
     */
    int getCount();

}
