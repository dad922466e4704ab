package com.bumptech.glide.load;

import java.io.OutputStream;

/** Stand-in for Glide's Encoder: writes data to a stream. */
public interface Encoder<T> {
    /** encode */
    boolean a(T data, OutputStream os);

    /** getId */
    String a();
}
