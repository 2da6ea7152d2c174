/*
 * Gson fills userId from the JSON that PrefManager.getOnlineUser reads.
 */
package com.ixsalin.iptv.android.models;

/** The user signed in to the online playlist service. */
public class OnlineUserModel {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
