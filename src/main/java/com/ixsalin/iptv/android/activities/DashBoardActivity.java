package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.purple.iptv.smart.oneplayer.R;

/** The home of a loaded playlist: its menu. */
public class DashBoardActivity extends AppCompatActivity {
    /** Whether the user chose a removable (OTG) drive as the recording folder. */
    private static boolean otgPathSelected;
    public ConnectionInfoModel connectionInfoModel;
    public Fragment currentFragment;

    public static boolean isOtgPathSelected() {
        return otgPathSelected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        int[] entries = {R.string.str_dashboard_live_tv, R.string.str_dashboard_247_channel, R.string.str_dashboard_movie,
                R.string.str_dashboard_series, R.string.str_search, R.string.str_favourites, R.string.str_dashboard_recents,
                R.string.str_dashboard_reminders, R.string.str_settings};
        String[] labels = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            labels[i] = getString(entries[i]);
        }
        ListView menu = new ListView(this);
        menu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        menu.setOnItemClickListener((parent, view, position, id) -> open(entries[position]));
        setContentView(menu);
    }

    private void open(int entry) {
        Intent intent;
        if (entry == R.string.str_dashboard_live_tv) {
            intent = new Intent(this, LiveTVActivity.class);
        } else if (entry == R.string.str_dashboard_247_channel) {
            intent = new Intent(this, LiveTVActivity247.class);
        } else if (entry == R.string.str_dashboard_movie || entry == R.string.str_dashboard_series) {
            intent = new Intent(this, MovieSeriesActivity.class).putExtra("media_type", entry == R.string.str_dashboard_movie ? "movie" : "series");
        } else if (entry == R.string.str_dashboard_reminders) {
            intent = new Intent(this, RemainderListActivity.class);
        } else if (entry == R.string.str_settings) {
            intent = new Intent(this, SettingListActivity.class);
        } else {
            intent = new Intent(this, UniversalSearchHistoryLiveActivity.class).putExtra("media_type",
                    entry == R.string.str_search ? "universal_search" : entry == R.string.str_favourites ? "universal_favourite" : "universal_history");
        }
        startActivity(intent.putExtra("connectionInfoModel", connectionInfoModel));
    }
}
