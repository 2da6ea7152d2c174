/*
 * One flag that stays false unless the parsed data sets it.
 */
package com.ixsalin.iptv.android.models;

/** Whether in-app subscriptions are offered. */
public class SubscriptionModel {
    private boolean sub_in_app_status;

    public boolean getSub_in_app_status() {
        return sub_in_app_status;
    }
}
