// Stand-in for an image-options alias of Glide's RequestOptions.
package app.imageoptions;

import com.bumptech.glide.request.RequestOptions;

public class ImageOptions extends RequestOptions {
}
