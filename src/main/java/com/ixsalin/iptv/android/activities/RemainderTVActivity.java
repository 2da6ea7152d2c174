package com.ixsalin.iptv.android.activities;

/** Live TV opened from a reminder, playing the reminded channel. */
public class RemainderTVActivity extends LiveTVActivity {
}
