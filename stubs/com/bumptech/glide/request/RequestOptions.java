// Stand-in for Glide's RequestOptions (Glide is replaced whole; see Glide.java).
package com.bumptech.glide.request;

/**
 * Empty here; Glide's RequestOptions also has static factories such as placeholderOf and
 * bitmapTransform.
 */
public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
