// Stand-in for Glide's Target (Glide is replaced whole; see Glide.java).
package com.bumptech.glide.request.target;

/**
 * Empty here; Glide's Target declares the load callbacks and the size request that a target
 * receives.
 */
public interface Target<R> {
}
