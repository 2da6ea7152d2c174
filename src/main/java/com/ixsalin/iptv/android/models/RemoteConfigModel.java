/*
 * Gson maps the stored remote-config JSON onto these fields by name, so each field name must match
 * its key. PrefManager keeps the raw string under remote_config, and this class only exposes the
 * parsed values. Many switches are strings rather than booleans, so callers compare text. A
 * missing key leaves strings null, booleans false and enc_level 0.
 */
package com.ixsalin.iptv.android.models;

import java.util.ArrayList;

/** The app's remote configuration, stored as JSON in the prefs. */
public class RemoteConfigModel {
    private String main_config_url;
    private String multi_profile_auto_login;
    private long enc_level;
    /**
     * Has a setter and no getter, so the DNS list is written into a parsed config rather than read
     * back through this class.
     */
    private ArrayList<DnsModel> dnsArray;
    private String about_name;
    private String cloud_recent_fav;
    private String cloud_recent_fav_url;
    private String recording;
    private String theme_default_layout;
    private String channel_reporting;
    /**
     * These flags read as false when their keys are absent, so each feature stays off unless the
     * config turns it on.
     */
    private boolean cloudTimeShift;
    private boolean cloudcatchup;
    private boolean default_play;
    private boolean is_subscribed;
    private boolean is_vpn_on;
    /**
     * Like settings_access below, this switch is text, compared by callers rather than parsed
     * here.
     */
    private String movie_show_request;
    /** Who may open the settings: "open" (or unset) everyone, "password" after the PIN, else no one. */
    private String settings_access;

    public String getMain_config_url() {
        return main_config_url;
    }

    public String getMulti_profile_auto_login() {
        return multi_profile_auto_login;
    }

    public long getEnc_level() {
        return enc_level;
    }

    public void setDnsArray(ArrayList<DnsModel> dnsArray) {
        this.dnsArray = dnsArray;
    }

    public String getAbout_name() {
        return about_name;
    }

    public String getCloud_recent_fav() {
        return cloud_recent_fav;
    }

    public String getCloud_recent_fav_url() {
        return cloud_recent_fav_url;
    }

    public String getRecording() {
        return recording;
    }

    public String getTheme_default_layout() {
        return theme_default_layout;
    }

    public String getChannel_reporting() {
        return channel_reporting;
    }

    public boolean isCloudTimeShift() {
        return cloudTimeShift;
    }

    public boolean isCloudcatchup() {
        return cloudcatchup;
    }

    public boolean isDefault_play() {
        return default_play;
    }

    public boolean isIs_subscribed() {
        return is_subscribed;
    }

    public boolean isIs_vpn_on() {
        return is_vpn_on;
    }

    public String getMovie_show_request() {
        return movie_show_request;
    }

    public String getSettings_access() {
        return settings_access;
    }
}
