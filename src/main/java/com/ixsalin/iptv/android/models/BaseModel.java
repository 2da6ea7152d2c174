package com.ixsalin.iptv.android.models;

/** A channel, movie, series, episode or season shown in the app's lists. */
public abstract class BaseModel {
}
