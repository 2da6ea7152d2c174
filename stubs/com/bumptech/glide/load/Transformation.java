// Stand-in for Glide's Transformation (Glide is replaced whole; see Glide.java).
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public interface Transformation<T> {
    /**
     * Here a bare Bitmap goes in and out, while Glide's Transformation takes a context, a Resource
     * and a target width and height, and returns a Resource.
     */
    Bitmap transform(Bitmap source);
}
