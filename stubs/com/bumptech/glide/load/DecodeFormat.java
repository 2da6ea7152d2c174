// Stand-in for Glide's DecodeFormat (Glide is replaced whole; see Glide.java).
package com.bumptech.glide.load;

public enum DecodeFormat {
    /**
     * Only this value exists here; Glide's DecodeFormat also has PREFER_RGB_565.
     */
    PREFER_ARGB_8888
}
