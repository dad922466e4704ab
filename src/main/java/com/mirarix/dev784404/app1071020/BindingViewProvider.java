package com.mirarix.dev784404.app1071020;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Interface that allows bindings to expose Views.
 */
public interface BindingViewProvider {
    /**
     * Retrieves a view from the given binding.
     *
     * @param binding The binding object
     * @return The view
     */
    View getFirstView(ViewDataBinding binding);

    /**
     * Retrieves another view from the given binding.
     *
     * @param binding The binding object
     * @return The view
     */
    View getSecondView(ViewDataBinding binding);
}
