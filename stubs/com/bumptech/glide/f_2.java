package com.bumptech.glide;

import com.bumptech.glide.load.DecodeFormat;

/** Stand-in for Glide's GlideBuilder: the options Glide is built with. */
public class f_2 {
    /** decodeFormat */
    public DecodeFormat g;
}
