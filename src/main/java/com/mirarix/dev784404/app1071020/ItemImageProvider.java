package com.mirarix.dev784404.app1071020;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Interface that allows a RecyclerView ViewHolder's underlying binding to expose its item image view.
 */
public interface ItemImageProvider {
    /// Retrieves the image view of an item from the given binding.
    ///
    /// @param binding The item binding
    /// @return The item image view
    View getItemImageViewFromBinding(ViewDataBinding binding);
}
