/*
 * Stage codes that an interstitial helper's getState returns, naming when its pending action runs:
 * at once, after showing, on stop, or on destroy.
 */
package com.mirarix.dev784404.app1071020;

/** When an interstitial helper runs its pending action. */
public final class AdConstants {
    public static final int STATE_NONE = 0;
    public static final int RUN_FIRST = 1;
    public static final int RUN_AFTER_SHOW = 2;
    public static final int RUN_ON_STOP = 3;
    public static final int RUN_ON_DESTROY = 4;
}
