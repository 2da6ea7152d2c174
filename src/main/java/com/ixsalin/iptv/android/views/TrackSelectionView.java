/*
 * A LinearLayout with no added behavior, inflatable from layouts through its attribute
 * constructor.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TrackSelectionView extends LinearLayout {
    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
