/*
 * Converts dp to pixels and rounds to the nearest pixel: for example, 10.5 dp at density 1.5 is
 * 15.75, which becomes 16 px.
 */
package com.mirarix.dev784404.app1071020;

import android.content.Context;

public final class DisplayUtils {
    /**
     * Converts density-independent pixels to pixels of the context's display.
     */
    public static int dpToPx(Context context, float dips) {
        return Math.round(dips * context.getResources().getDisplayMetrics().density);
    }
}
