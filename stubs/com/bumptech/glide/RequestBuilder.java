// Stand-in for Glide's RequestBuilder (Glide is replaced whole; see Glide.java). A resource id is
// set at once; a URL is read on a worker thread and set on the main thread. When the load fails,
// the fallback request, if any, is loaded into the view instead.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.URL;

public class RequestBuilder<T> {
    private final Context context;
    private final Object model;
    private RequestBuilder<T> fallback;
    private RequestListener<T> listener;
    private BaseRequestOptions<?> options;
    private Transformation<Bitmap> transformation;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /** Display option of the chain; this loader has none to change. */
    public RequestBuilder<T> ᠵᠣᠷ() {
        return this;
    }

    /** The request loaded into the view when this one fails. */
    public RequestBuilder<T> error(RequestBuilder<T> fallback) {
        this.fallback = fallback;
        return this;
    }

    /** The placeholder shown while loading and the image shown when the load fails. */
    public RequestBuilder<T> apply(BaseRequestOptions<?> options) {
        // This replaces any earlier options, unlike Glide, which merges them, so a placeholder or
        // error id set before this call is lost.
        this.options = options;
        return this;
    }

    public RequestBuilder<T> transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        options = (options == null ? new RequestOptions() : options).placeholder(resourceId);
        return this;
    }

    public RequestBuilder<T> error(int resourceId) {
        options = (options == null ? new RequestOptions() : options).error(resourceId);
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView view) {
        if (options != null && options.getPlaceholderId() != 0) {
            view.setImageResource(options.getPlaceholderId());
        }
        if (model instanceof Integer) {
            deliver(view, ContextCompat.getDrawable(context, (Integer) model), null);
        } else if (model instanceof String && !((String) model).isEmpty()) {
            String url = (String) model;
            Handler main = new Handler(Looper.getMainLooper());
            // Each URL is fetched anew with no cache, and an earlier load on the same view is not
            // cancelled, so the last to finish wins; Glide caches and cancels the earlier request.
            new Thread(() -> {
                Drawable drawable = null;
                Exception error = null;
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null && transformation != null) {
                        bitmap = transformation.transform(bitmap);
                    }
                    if (bitmap != null) {
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                    }
                } catch (Exception e) {
                    error = e;
                }
                Drawable loaded = drawable;
                Exception failure = error;
                main.post(() -> deliver(view, loaded, failure));
            }).start();
        } else {
            deliver(view, null, null);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(ImageView view, Drawable drawable, Exception error) {
        if (drawable == null) {
            boolean handled = listener != null
                    && listener.onLoadFailed(new GlideException(String.valueOf(error)), model, null, true);
            if (!handled && fallback != null) {
                fallback.into(view);
            } else if (!handled && options != null && options.getErrorId() != 0) {
                view.setImageResource(options.getErrorId());
            }
            return;
        }
        boolean handled = listener != null
                && listener.onResourceReady((T) drawable, model, null, DataSource.REMOTE, true);
        if (!handled) {
            view.setImageDrawable(drawable);
        }
    }
}
