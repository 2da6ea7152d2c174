/*
 * Holds a fixed view type, which is the only thing that tells rows of this class apart.
 */
package com.ixsalin.iptv.android.models;

/** A section row of the reminders list; its view type names the section (99 to 103). */
public class BaseFakeModel {
    private final int viewType;

    public BaseFakeModel(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
