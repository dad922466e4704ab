/*
 * Lets a view keep the Glide Request that loads into it, so a later load can find it.
 */
package com.mirarix.dev784404.app1071020;

import com.bumptech.glide.request.Request;

/**
 * Holds the Glide request loading into a view, so that it can be cleared or reused.
 */
public interface RequestHolder {
    Request getRequest();

    void setRequest(Request request);
}
