/*
 * Pairs a title with a list of items of any type for one row. The constructor copies the list, so
 * later changes to the caller's list do not reach the row.
 */
package com.ixsalin.iptv.android.models;

import java.util.ArrayList;
import java.util.List;

import browser.ContentType;

/** A named row of items on the Netflix-style screens. */
public class HomeContentGroup {
    private final ContentType type;
    private final String name;
    private final List<Object> payLoad;

    public HomeContentGroup(ContentType type, String name, List<?> payLoad, int position) {
        this.type = type;
        this.name = name;
        // The copy throws a NullPointerException on a null list, so callers pass an empty list
        // instead.
        this.payLoad = new ArrayList<>(payLoad);
    }

    public String getName() {
        return name;
    }

    public List<Object> getPayLoad() {
        return payLoad;
    }

    public boolean isNotEmpty() {
        return !payLoad.isEmpty();
    }
}
