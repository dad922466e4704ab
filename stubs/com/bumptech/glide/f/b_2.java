package com.bumptech.glide.f;

/** Stand-in for Glide's Request: a load of a resource into a target. */
public interface b_2 {
}
