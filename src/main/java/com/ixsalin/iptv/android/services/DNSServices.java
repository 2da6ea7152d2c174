package com.ixsalin.iptv.android.services;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.purple.iptv.smart.oneplayer.R;
import com.ixsalin.iptv.android.models.CurrentDNSModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.DatagramChannel;

/**
 * VPN service that sets up a tunnel with the model's address and primary DNS server, then holds it
 * open until it is deactivated.
 */
public class DNSServices extends VpnService {

    // Extra key for receiving the DNS model
    public static final String EXTRA_DNS_MODEL = "DNSModelIntent";

    // Log tag for debugging purposes
    public String logTag = "DNSService";

    // DNS model currently applied
    public CurrentDNSModel dnsModel = new CurrentDNSModel();

    // Thread to handle DNS changer operation
    public Thread workerThread;

    // VpnService.Builder to establish tunnel
    public Builder builder = new Builder();

    // Flag to indicate if the tunnel is running
    public static boolean isRunning;

    // Descriptor and channel for the tunnel
    public ParcelFileDescriptor tunnelDescriptor;
    public DatagramChannel tunnelChannel;

    public PendingIntent pendingIntent;
    public static BroadcastReceiver deactivateReceiver;
    public static final String ACTION_DEACTIVATE = "ACTION_DEACTIVATE";
    public static final String CONNECTION_STATUS = "CONNECTION_STATUS";
    public static final String ACTION_ACTIVATE = "ACTION_ACTIVATE";
    public static final int INITIAL_STATE = 0;

    // Keeps the worker loop alive until deactivated
    public boolean keepRunning = true;
    public String lastError = "";
    public Gson gson;

    public SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Register deactivateReceiver to listen for ACTION_DEACTIVATE
        deactivateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(ACTION_DEACTIVATE)) {
                    deactivate();
                }
            }
        };
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        registerReceiver(deactivateReceiver, new IntentFilter(ACTION_DEACTIVATE));
    }

    @Override
    public void onDestroy() {
        stopThread();

        // Unregister deactivateReceiver
        unregisterReceiver(deactivateReceiver);

        // Mark the service as stopped
        preferences.edit().putBoolean("isStarted", false).apply();

        // Remove the stored model
        preferences.edit().remove("dnsModel").apply();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        // The system passes a null intent when it restarts a sticky service. In that case no
        // tunnel is built, but START_STICKY is still returned.
        if (intent != null){
            // Start a new thread to handle DNS changer operation
            workerThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        // Set the DNS Model
                        assignDnsModel(DNSServices.this, intent.getParcelableExtra(EXTRA_DNS_MODEL));

                        assignTunnelDescriptor(DNSServices.this,
                                getBuilder(DNSServices.this)
                                        .setSession(getText(R.string.app_name).toString())
                                        .addAddress(getDnsModel(DNSServices.this).getDnsIpAddress(), 24)

                                        .addDnsServer(getDnsModel(DNSServices.this).getDnsPrimaryIp())
                                        .establish()
                        );

                        // Open the channel to the DNS server and keep it outside the tunnel
                        assignTunnelChannel(DNSServices.this, DatagramChannel.open());
                        // protect() lets this socket bypass the tunnel; without it, its packets
                        // would be routed back into the VPN.
                        getTunnelChannel(DNSServices.this).connect(new InetSocketAddress(getDnsModel(DNSServices.this).getDnsPrimaryIp(), 8000));
                        protect(getTunnelChannel(DNSServices.this).socket());

                        setRunning(true); // Set flag to indicate tunnel is running

                        // keepRunning is polled every 100 ms, so deactivate() ends the loop within
                        // about that time. An interrupt from stopThread makes sleep throw, and the
                        // catch clears the running flag.
                        while (isKeepRunning(DNSServices.this)) {
                            // Sleep to prevent busy waiting
                            Thread.sleep(100);
                        }

                    } catch (Exception e) {
                        setRunning(false);
                        e.printStackTrace();
                        // A setup that throws stops the service, whose onDestroy clears
                        // "isStarted"; after stopThread's interrupt it is stopping already.
                        stopSelf();
                    } finally {
                        // Close the channel and the tunnel descriptor
                        if (getTunnelChannel(DNSServices.this) != null) {
                            try {
                                getTunnelChannel(DNSServices.this).close();
                            } catch (IOException e) {
                                UtilMethods.debugLog(logTag, e.getMessage());
                            }
                        }
                        if (getTunnelDescriptor(DNSServices.this) != null) {
                            try {
                                getTunnelDescriptor(DNSServices.this).close();

                                assignTunnelDescriptor(DNSServices.this, null);
                            } catch (IOException e) {
                                UtilMethods.debugLog(logTag, e.getMessage());
                            }
                        }
                    }
                }}, "DNS Changer");

            workerThread.start();

            // Set as soon as the thread starts, before the tunnel exists. onDestroy resets it.
            preferences.edit().putBoolean("isStarted", true).apply();

        }
        return START_STICKY;
    }

    /**
     * Method to stop the DNS changer thread
     */
    public final void stopThread() {
        Log.d(logTag, "stopThread");
        // Cleared first, so isRunning() reports stopped even before the worker thread ends.
        isRunning = false;
        try {
            if (workerThread != null) {
                workerThread.interrupt();
                workerThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        stopSelf();
    }

    /**
     * Method to deactivate: ends the worker loop and stops the service
     */
    public void deactivate() {
        // Only ends the worker loop; the thread's finally block closes the tunnel descriptor.
        keepRunning = false;
        stopSelf();
    }

    public static Builder getBuilder(DNSServices services) {
        return services.builder;
    }

    public static void assignDnsModel(DNSServices services, CurrentDNSModel model) {
        services.dnsModel = model;
    }

    public static void assignTunnelDescriptor(DNSServices services, ParcelFileDescriptor fileDescriptor) {
        services.setTunnelDescriptor(fileDescriptor);
    }

    public static void assignTunnelChannel(DNSServices services, DatagramChannel channel) {
        services.setTunnelChannel(channel);
    }

    public static boolean isKeepRunning(DNSServices services) {
        return services.keepRunning;
    }

    public static void setRunning(boolean b) {
        isRunning = b;
    }

    public static boolean isRunning() {
        return isRunning;
    }

    public static ParcelFileDescriptor getTunnelDescriptor(DNSServices services) {
        return services.tunnelDescriptor;
    }

    public static DatagramChannel getTunnelChannel(DNSServices services) {
        return services.tunnelChannel;
    }

    public static CurrentDNSModel getDnsModel(DNSServices services) {
        return services.dnsModel;
    }

    /**
     * stopThread interrupts the worker, whose finally block then closes the tunnel descriptor.
     */
    @Override
    public void onRevoke() {
        // VPN permission was revoked
        stopThread();
    }

    public final void setTunnelDescriptor(ParcelFileDescriptor tunnelDescriptor) {
        this.tunnelDescriptor = tunnelDescriptor;
    }

    public final void setTunnelChannel(DatagramChannel tunnelChannel) {
        this.tunnelChannel = tunnelChannel;
    }
}
