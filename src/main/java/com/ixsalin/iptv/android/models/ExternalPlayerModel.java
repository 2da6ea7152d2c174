/*
 * Wraps one package name, fixed at construction, that identifies the installed app to launch.
 */
package com.ixsalin.iptv.android.models;

/** An installed player app the user added. */
public class ExternalPlayerModel {
    private final String player_package_name;

    public ExternalPlayerModel(String player_package_name) {
        this.player_package_name = player_package_name;
    }

    public String getPlayer_package_name() {
        return player_package_name;
    }
}
