/*
 * A TextView adding no behavior, only the constructor that layouts use to inflate it.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class l19BtnTextView extends TextView {
    public l19BtnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
