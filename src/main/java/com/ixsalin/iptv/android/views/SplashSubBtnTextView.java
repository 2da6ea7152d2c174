/*
 * A TextView with no added behavior, whose two-argument constructor lets layouts inflate it.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SplashSubBtnTextView extends TextView {
    public SplashSubBtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
