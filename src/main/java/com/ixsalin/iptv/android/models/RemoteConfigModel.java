package com.ixsalin.iptv.android.models;

import java.util.ArrayList;

/** The app's remote configuration, stored as JSON in the prefs. */
public class RemoteConfigModel {
    private String main_config_url;
    private String multi_profile_auto_login;
    private long enc_level;
    private ArrayList<DnsModel> dnsArray;

    public String getMain_config_url() {
        return main_config_url;
    }

    public String getMulti_profile_auto_login() {
        return multi_profile_auto_login;
    }

    public long getEnc_level() {
        return enc_level;
    }

    public ArrayList<DnsModel> getDnsArray() {
        return dnsArray;
    }

    public void setDnsArray(ArrayList<DnsModel> dnsArray) {
        this.dnsArray = dnsArray;
    }
}
