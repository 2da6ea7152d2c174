// Stand-in for Glide's RequestManager (Glide is replaced whole; see Glide.java).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(context, model);
    }

    /** Takes the loaded image out of the view. */
    public void clear(View view) {
        // A running load still sets its image here, while Glide's clear cancels it.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
