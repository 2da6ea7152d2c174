/*
 * A TextView subclass adding nothing beyond the constructor that XML inflation calls.
 */
package com.ixsalin.iptv.android.views.lableview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelButtonView extends TextView {
    public LabelButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
