/*
 * A TextClock with no behavior of its own, built from layout attributes only.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

public class WDigitalClock extends TextClock {
    public WDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
