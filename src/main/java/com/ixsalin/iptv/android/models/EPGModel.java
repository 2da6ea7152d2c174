/*
 * An immutable guide entry: the constructor sets start, end and title once and they are only read
 * afterwards. The channel-with-guide models hold lists of these.
 */
package com.ixsalin.iptv.android.models;

/** One programme of a channel's guide; times in milliseconds. */
public class EPGModel {
    private long start_time;
    private long end_time;
    private String programme_title;

    public EPGModel(long start_time, long end_time, String programme_title) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.programme_title = programme_title;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getProgramme_title() {
        return programme_title;
    }
}
