/*
 * Extends LiveChannelModel, so a reminder carries the whole channel plus one programme's title and
 * time window. uid is the only added field with a setter; the title and the two times are
 * read-only here.
 */
package com.ixsalin.iptv.android.models;

/** A reminder: a channel's programme the user asked to be reminded of; times in milliseconds. */
public class LiveChannelModelforsc extends LiveChannelModel {
    private long uid;
    private String programme_title;
    private long start_time;
    private long end_time;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getProgramme_title() {
        return programme_title;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }
}
