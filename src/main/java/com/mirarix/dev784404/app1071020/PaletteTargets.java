/*
 * Swatch targets for palette lookups: the support library's six stock targets plus two built ones.
 */
package com.mirarix.dev784404.app1071020;

import android.support.v7.graphics.Target;

/**
 * The kinds of swatch a palette is asked for: the support library's six, the most populous swatch,
 * and any swatch by the default weights.
 */
public final class PaletteTargets {
    public static final Target VIBRANT = Target.VIBRANT;
    public static final Target LIGHT_VIBRANT = Target.LIGHT_VIBRANT;
    public static final Target DARK_VIBRANT = Target.DARK_VIBRANT;
    public static final Target MUTED = Target.MUTED;
    public static final Target LIGHT_MUTED = Target.LIGHT_MUTED;
    public static final Target DARK_MUTED = Target.DARK_MUTED;
    /**
     * With saturation and lightness weighted 0 and population weighted 1, this target scores
     * swatches on pixel count alone. Being non-exclusive, it can pick a swatch that another target
     * also chose.
     */
    public static final Target DOMINANT = new Target.Builder().setSaturationWeight(0).setLightnessWeight(0)
            .setPopulationWeight(1).setExclusive(false).build();
    /**
     * A Builder with nothing set keeps its default ranges and weights.
     */
    public static final Target FALLBACK = new Target.Builder().build();
}
