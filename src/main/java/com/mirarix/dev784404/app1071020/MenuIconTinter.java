/*
 * Tints a menu item's icon in place, and does nothing when the item or its icon is null.
 */
package com.mirarix.dev784404.app1071020;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public final class MenuIconTinter {

        public static void tintIcon(MenuItem item, int tintColor) {
        if (item != null) {
            Drawable icon = item.getIcon();
            if (icon != null){
                icon = android.support.v4.graphics.drawable.DrawableCompat.wrap(icon);
                // mutate keeps the tint off other drawables that share this icon's constant state.
                android.support.v4.graphics.drawable.DrawableCompat.setTint(icon.mutate(), tintColor);
                item.setIcon(icon);
            }
        }
    }

}
