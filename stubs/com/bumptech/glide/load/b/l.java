package com.bumptech.glide.load.b;

/** Stand-in for Glide's Resource: a decoded resource. */
public interface l<Z> {
    /** get */
    Z a();

    /** recycle */
    void c();
}
