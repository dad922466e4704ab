package com.mirarix.dev784404.app1071020;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public final class MenuIconTinter {

        public static void tintIcon(MenuItem item, int tintColor) {
        if (item != null) {
            Drawable icon = item.getIcon();
            if (icon != null){
                icon = android.support.v4.a.a.a_2.e(icon);
                android.support.v4.a.a.a_2.a(icon.mutate(), tintColor);
                item.setIcon(icon);
            }
        }
    }

}
