/*
 * Top of the code-login reply: one ServerInfo, null when its key is missing.
 */
package com.ixsalin.iptv.android.models.mode_code;

/** The servers a code login gives, as its JSON holds them. */
public class ModelServerinfo {
    private ServerInfo serverInfo;

    public ServerInfo getServerInfo() {
        return serverInfo;
    }
}
