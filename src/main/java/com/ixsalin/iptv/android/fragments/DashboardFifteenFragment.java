/*
 * Opens the info page for an item of a dashboard row by handing the item list, position,
 * connection and player choice to a new MovieSeriesListFragment, which adds itself over the
 * activity.
 */
package com.ixsalin.iptv.android.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import java.util.List;

/** A dashboard page with rows of movie and series cards; their info opens over it. */
public class DashboardFifteenFragment extends Fragment {
    public void showInDashboard(Context context, ConnectionInfoModel connection, List<BaseModel> items, int position, String player) {
        new MovieSeriesListFragment().openList(context, connection, items, position, player);
    }
}
