/*
 * Gives every RecyclerView item half the spacing on all four sides and pads the list itself by the
 * same amount. Gaps between items and at the edges therefore both equal the full spacing. For
 * example, 16dp gives 8dp on each item side plus 8dp of padding.
 */
package com.mirarix.dev784404.app1071020;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ItemDecoration that applies a spacing around each RecyclerView cell with internal and external
 * padding
 */

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingDecoration(Context context, float spacingInDips) {
        // We divide by two since we'll add half the spacing to each side.
        spacing = DisplayUtils.dpToPx(context, spacingInDips / 2f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The padding is set once; the left-padding check skips setting it again when it already
        // matches.
        if (parent.getPaddingLeft() != this.spacing) {
            parent.setPadding(this.spacing, this.spacing, this.spacing, this.spacing);
            parent.setClipToPadding(false);
        }

        // Set the paddings
        outRect.top = spacing;
        outRect.bottom = spacing;
        outRect.left = spacing;
        outRect.right = spacing;
    }
}
