/*
 * Robolectric tests of list building blocks: BindingViewHolder's wiring to its binding,
 * SpacingDecoration's padding and offsets at a set density, SwatchArray's bounded slots and
 * content equality, SwatchPool's reuse of arrays, and MenuIconTinter's in-place tinting. Each test
 * builds its parts directly on the test application.
 */
package com.mirarix.dev784404.app1071020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.res.ColorStateList;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.util.ArraySet;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ListPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Palette palette(int rgb) {
        // A single-swatch palette with population 5, so palettes built from different colours
        // compare by their colour.
        return Palette.from(Collections.singletonList(new Palette.Swatch(rgb, 5)));
    }

    @Test
    public void bindingViewHolderHoldsRootAndBindsItself() {
        View root = new View(app);
        SparseArray<Object> variables = new SparseArray<>();
        ViewDataBinding binding = new ViewDataBinding(root) {
            @Override
            public boolean setVariable(int variableId, Object value) {
                variables.put(variableId, value);
                return true;
            }
        };
        BindingViewHolder holder = new BindingViewHolder(binding);
        assertSame(root, holder.itemView);
        // The holder is expected to pass itself to the binding under variable id 49, and to keep
        // its listeners in an ArraySet.
        assertSame(holder, variables.get(49));
        assertEquals(ArraySet.class, holder.listeners.getClass());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void spacingDecorationPadsListAndOffsetsCellsByHalfTheSpacingInPixels() {
        RecyclerView list = new RecyclerView(app);
        Rect offsets = new Rect();
        // At xhdpi the density is 2, so 12 dp is 24 px. Each cell is offset by half of that, 12 px
        // on every side, and the list is padded by the same 12 px with clipping to padding turned
        // off.
        new SpacingDecoration(app, 12f).getItemOffsets(offsets, new View(app), list, new RecyclerView.State());
        assertEquals(new Rect(12, 12, 12, 12), offsets);
        assertEquals(new Rect(12, 12, 12, 12),
                new Rect(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), list.getPaddingBottom()));
        assertFalse(list.getClipToPadding());
    }

    @Test
    public void swatchArrayKeepsSwatchesWithinCapacityAndComparesByContent() {
        Palette red = palette(Color.RED);
        Palette blue = palette(Color.BLUE);
        SwatchArray store = new SwatchArray(2);
        store.setSwatch(1, red);
        // Index 2 is outside a capacity of 2, so this write is dropped and getSwatch(2) returns
        // null.
        store.setSwatch(2, blue);
        assertNull(store.getSwatch(0));
        assertSame(red, store.getSwatch(1));
        assertNull(store.getSwatch(2));

        SwatchArray same = new SwatchArray(2);
        same.setSwatch(1, red);
        assertEquals(store, same);
        // Arrays with the same palette in the same slot are equal and hash alike; filling another
        // slot breaks the equality.
        assertEquals(store.hashCode(), same.hashCode());
        same.setSwatch(0, blue);
        assertNotEquals(store, same);
    }

    @Test
    public void swatchPoolReusesAReturnedArray() {
        SwatchPool pool = new SwatchPool();
        Object first = pool.acquire();
        assertEquals(SwatchArray.class, first.getClass());
        pool.release(first);
        // A released array comes back on the next acquire; once the pool is empty again, acquire
        // returns a different array.
        assertSame(first, pool.acquire());
        assertNotSame(first, pool.acquire());
    }

    @Test
    public void menuIconTinterTintsTheIconAndLeavesAnItemWithoutIcon() {
        ColorStateList[] tint = new ColorStateList[1];
        ColorDrawable icon = new ColorDrawable(Color.WHITE) {
            @Override
            public void setTintList(ColorStateList list) {
                tint[0] = list;
            }
        };
        RoboMenuItem item = new RoboMenuItem();
        item.setIcon(icon);
        MenuIconTinter.tintIcon(item, Color.RED);
        // The tint goes onto the item's existing drawable, with red as the tint list's default
        // colour; an item without an icon still has none afterwards.
        assertSame(icon, item.getIcon());
        assertEquals(Color.RED, tint[0].getDefaultColor());

        RoboMenuItem bare = new RoboMenuItem();
        MenuIconTinter.tintIcon(bare, Color.RED);
        assertNull(bare.getIcon());
    }
}
