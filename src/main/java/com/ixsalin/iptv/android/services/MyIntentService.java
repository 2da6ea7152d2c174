/*
 * Extends BroadcastReceiver so a pending intent can name it as the alarm target; cancelling an
 * alarm needs an intent equal to the one scheduled.
 */
package com.ixsalin.iptv.android.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The target of the reminder alarms, which the reminders screen cancels. */
public class MyIntentService extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
