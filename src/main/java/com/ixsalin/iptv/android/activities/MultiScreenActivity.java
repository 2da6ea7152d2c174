package com.ixsalin.iptv.android.activities;

/** The screen that plays several of the connection's channels at once; it shows the connection. */
public class MultiScreenActivity extends ConnectionTitleActivity {
}
