/*
 * A RecyclerView laid out as a single horizontal row by a LinearLayoutManager set in the XML
 * constructor. Selection is reported to one stored listener whenever a child takes focus, while
 * setSelectedPosition only scrolls and reports nothing.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A horizontal list of seasons; a phone may give it a grid instead. */
public class LiveHorizontalGridView extends RecyclerView {
    private OnChildViewHolderSelectedListener selectedListener;

    public LiveHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** The list never wraps around from its last item to its first. */
    public void setLoop(boolean loop) {
    }

    public void setSelectedPosition(int position) {
        scrollToPosition(position);
    }

    public void setOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (selectedListener != null) {
            ViewHolder holder = getChildViewHolder(child);
            // The position comes from the focused child's holder and may be
            // RecyclerView.NO_POSITION during a pending adapter update; the subposition is always
            // 0.
            selectedListener.onChildViewHolderSelected(this, holder, holder.getAdapterPosition(), 0);
        }
    }
}
