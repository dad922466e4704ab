/*
 * RecyclerView holder that wraps a data binding. The binding's root becomes the item view, and the
 * holder places itself into the binding as a layout variable. It also carries a Glide request and
 * a set of listeners.
 */
package com.mirarix.dev784404.app1071020;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.request.Request;

import java.util.Set;

/**
 * ViewHolder class that holds a data binding.
 */

public final class BindingViewHolder extends RecyclerView.ViewHolder implements RequestHolder {
    /**
     * Glide request stored through RequestHolder; it stays null until setRequest is called.
     */
    private Request request;
    public Set<HolderListener> listeners =
            new android.support.v4.util.ArraySet<>();

    public final ViewDataBinding binding;

    /**
     * Default constructor
     *
     * @param binding The binding
     */
    public BindingViewHolder(final ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Binds this holder to the layout variable with id 49
        binding.setVariable(49, this);
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }
}
