package com.mirarix.dev784404.app1071020;

import com.bumptech.glide.f.b_2;

/**
 * Holds the Glide request loading into a view, so that it can be cleared or reused.
 */
public interface ResourceHolder {
    b_2 getResource();

    void setResource(b_2 request);
}
