package com.mirarix.dev784404.app1071020;

import android.view.View;

/// Listener for clicks on items bound to a view holder.
public interface ItemClickListener {
    /// Handle a click for the given view and bound view holder.
    ///
    /// @param view  The clicked view
    /// @param holder The view holder for this view
    public void onItemClick(View view, BindingViewHolder holder);
}
