/*
 * Cache of SwatchArray instances for ElementCache; released arrays are emptied so they can be
 * handed out again.
 */
package com.mirarix.dev784404.app1071020;

import android.support.v7.widget.RecyclerView;

public final class SwatchPool extends ElementCache {
    public RecyclerView.AdapterDataObserver observer;
    private int maxSize;

    @Override
    protected final Object[] newArray(int length) {
        return new SwatchArray[length];
    }

    @Override
    protected Object createElement() {
        return new SwatchArray(maxSize);
    }

    @Override
    protected void releaseElement(Object o) {
        SwatchArray sw = (SwatchArray) o;
        if (sw.swatches != null) {
            // Nulls entries from size - 1 down to 0 and leaves size at 0, keeping the allocated
            // array.
            while (sw.size > 0) {
                sw.swatches[--sw.size] = null;
            }
        }
    }
}
