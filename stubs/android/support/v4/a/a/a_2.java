package android.support.v4.a.a;

import android.graphics.drawable.Drawable;

/** Stand-in for the support library's DrawableCompat, handing on to the framework's Drawable. */
public class a_2 {
    /** wrap: the framework's drawables take a tint themselves */
    public static Drawable e(Drawable drawable) {
        return drawable;
    }

    /** setTint */
    public static void a(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
