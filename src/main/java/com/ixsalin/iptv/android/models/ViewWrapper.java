/*
 * Passes any View straight to RecyclerView.ViewHolder, typing the holder by its view class and
 * adding no state.
 */
package com.ixsalin.iptv.android.models;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A holder for a view that binds itself. */
public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {
    public ViewWrapper(V view) {
        super(view);
    }
}
