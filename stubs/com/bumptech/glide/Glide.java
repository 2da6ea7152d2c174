// Stand-in for the Glide image loader, replaced whole: a small loader that puts a resource or the
// image at a URL into an ImageView.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    /**
     * A new manager on each call; Glide reuses one per context.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
