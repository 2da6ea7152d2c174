/*
 * An AppCompatEditText that forwards the whole current text to at most one listener on every
 * change.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The header's search field: tells its listener each time the query text changes. */
public class SearchEditTextView extends AppCompatEditText {
    private SearchListener searchListener;

    public interface SearchListener {
        void onTextChanged(CharSequence text);
    }

    public SearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSearchListener(SearchListener searchListener) {
        // A new listener replaces the old one; null stops the callbacks.
        this.searchListener = searchListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the super constructor, before the field is set.
        if (searchListener != null) {
            // Only the full text is passed on; the changed range given by start and the lengths is
            // dropped.
            searchListener.onTextChanged(text);
        }
    }
}
