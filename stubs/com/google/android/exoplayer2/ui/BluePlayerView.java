// Stand-in for the player view the bindings name BluePlayerView (no ExoPlayer class): a plain StyledPlayerView.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

public class BluePlayerView extends StyledPlayerView {
    public BluePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
