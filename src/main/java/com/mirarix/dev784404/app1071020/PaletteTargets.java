package com.mirarix.dev784404.app1071020;

import android.support.v7.d.Target;

/**
 * The kinds of swatch a palette is asked for.
 */
public final class PaletteTargets {
    public static final Target VIBRANT = new Target();
    public static final Target LIGHT_VIBRANT = new Target();
    public static final Target DARK_VIBRANT = new Target();
    public static final Target MUTED = new Target();
    public static final Target LIGHT_MUTED = new Target();
    public static final Target DARK_MUTED = new Target();
    public static final Target DOMINANT = new Target();
    public static final Target FALLBACK = new Target();
}
