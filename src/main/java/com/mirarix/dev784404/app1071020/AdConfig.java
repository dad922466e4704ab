package com.mirarix.dev784404.app1071020;

/** Ad placements. */
public final class AdConfig {
    /** The in-content banner of a screen. */
    public static final int CONTENT = 0;
}
