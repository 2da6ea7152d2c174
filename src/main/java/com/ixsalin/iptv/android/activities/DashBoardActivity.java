/*
 * Hosts a loaded playlist's home screen. It reads the connection from the launching intent and
 * stacks three fragments into the layout's preview_loader, preview_panel and browse_rows
 * containers. Only NetflixPreviewFragment receives the connection.
 */
package com.ixsalin.iptv.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixsalin.iptv.android.fragments.netflix.NetflixBrowseRow;
import com.ixsalin.iptv.android.fragments.netflix.NetflixChannelPreviewFragment;
import com.ixsalin.iptv.android.fragments.netflix.NetflixPreviewFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SubscriptionModel;
import com.purple.iptv.smart.oneplayer.R;

/**
 * The home of a loaded playlist: the preview of the selected card over the rows of menus,
 * last watched, live channels, movies and series, which NetflixPreviewFragment loads.
 */
public class DashBoardActivity extends AppCompatActivity {
    /**
     * Read from the "connectionInfoModel" extra in onCreate; it is null when the intent carries no
     * such extra.
     */
    public ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;
    /** No ad library is part of the app, so no rewarded ad is ever loaded. */
    public Object rewardedAd;
    /**
     * Starts as an empty SubscriptionModel, so it is not null before anything else assigns it.
     */
    public SubscriptionModel subscriptionConfig = new SubscriptionModel();

    /** Whether the user chose a removable (OTG) drive as the recording folder: no screen offers one. */
    public static boolean isOtgPathSelected() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        setContentView(R.layout.activity_dashboard);
        // The fragments are added only on a fresh start. After recreation the fragment manager
        // restores all three itself, and adding them again would stack duplicates in each
        // container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.preview_loader, NetflixPreviewFragment.newInstance(connectionInfoModel, null))
                    .add(R.id.preview_panel, new NetflixChannelPreviewFragment())
                    .add(R.id.browse_rows, new NetflixBrowseRow())
                    .commit();
        }
    }
}
