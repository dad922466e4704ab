package com.bumptech.glide.load;

import com.bumptech.glide.load.b.l;

import java.io.IOException;

/** Stand-in for Glide's ResourceDecoder: decodes a source into a resource. */
public interface e<T, Z> {
    /** decode */
    l<Z> a(T source, int width, int height) throws IOException;

    /** getId */
    String a();
}
