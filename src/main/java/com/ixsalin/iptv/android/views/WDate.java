/*
 * A TextClock that adds nothing; it shows the time as its layout attributes set.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

public class WDate extends TextClock {
    public WDate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
