package com.bumptech.glide.d;

import com.bumptech.glide.f_2;

/** Stand-in for Glide's GlideModule: sets options on the builder. */
public interface a_2 {
    /** applyOptions */
    void a(f_2 builder);
}
