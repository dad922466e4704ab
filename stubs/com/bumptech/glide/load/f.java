package com.bumptech.glide.load;

import com.bumptech.glide.load.b.l;

/** Stand-in for Glide's ResourceEncoder: an encoder of resources. */
public interface f<T> extends Encoder<l<T>> {
}
