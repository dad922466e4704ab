package com.mirarix.dev784404.app1071020;

import android.view.View;

/**
 * Receives Palette extraction results, either together with the view and position they belong to,
 * or as the palette alone.
 */
public interface PaletteListener {
    /// Handle the palette extraction result for a view.
    ///
    /// @param palette The palette
    /// @param v The view
    /// @param position The position
    void onPaletteReady(android.support.v7.graphics.Palette palette, View v, int position);

    /// Handle the palette extraction result.
    ///
    /// @param palette The palette
    void onPaletteReady(android.support.v7.graphics.Palette palette);
}
