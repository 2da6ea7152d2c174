package com.ixsalin.iptv.android.activities;

/** The list of settings of the connection it was opened for; it shows the connection. */
public class SettingListActivity extends ConnectionTitleActivity {
}
