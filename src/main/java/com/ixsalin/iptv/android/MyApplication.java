package com.ixsalin.iptv.android;

import android.app.Application;

public class MyApplication extends Application {
}
