/*
 * Builds a list of labels and a parallel list of Intents from the media_type extra and shows the
 * labels in a plain ListView. A click starts the Intent at the same position, with the incoming
 * connection added. The branch decides the entries: seasons from the application-held series,
 * database category names behind a leading all-entry, or three fixed destinations.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsalin.iptv.android.MyApplication;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.purple.iptv.smart.oneplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The category screens the app opens by media_type: the seasons of the series in MyApplication
 * ("seasons"), the categories of the connection's channels, movies or series ("live", "movie",
 * "series") after an entry for all of them, or the channel groups of the guide and of catch-up
 * ("epg", "catch_up"): live TV, 24/7 channels and the reminders.
 */
public class CategoryListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectionInfoModel connection = getIntent().getParcelableExtra("connectionInfoModel");
        // labels and targets grow together, so row i of the list always opens targets[i].
        List<String> labels = new ArrayList<>();
        List<Intent> targets = new ArrayList<>();
        String kind = getIntent().getStringExtra("media_type");
        if ("seasons".equals(kind)) {
            // Requires the series model to be set in MyApplication beforehand. Each season number
            // becomes both the label and the season extra.
            for (SeriesInfoModel.Seasons season : MyApplication.getInstance().getSeriesInfoModel().getSeasonList()) {
                labels.add(season.getSeason_number());
                targets.add(new Intent(this, MovieSeriesActivity.class).putExtra("media_type", "episodes")
                        .putExtra("season", season.getSeason_number()));
            }
        } else if (List.of("live", "movie", "series").contains(kind)) {
            // Entry 0 opens the whole kind through categoryList with a null category. Example:
            // kind movie with categories A and B gives labels [clear_all, A, B], and position 0
            // opens MovieSeriesActivity with a null category_name.
            labels.add(getString(R.string.clear_all));
            targets.add(categoryList(kind, null));
            for (String category : ConnectionDatabase.getInstance(this).getCategoryNames(connection.getUid(), kind)) {
                labels.add(category);
                targets.add(categoryList(kind, category));
            }
        } else {
            labels.add(getString(R.string.str_dashboard_live_tv));
            targets.add(new Intent(this, LiveTVActivity.class));
            labels.add(getString(R.string.str_dashboard_247_channel));
            targets.add(new Intent(this, LiveTVActivity247.class));
            labels.add(getString(R.string.str_dashboard_reminders));
            targets.add(new Intent(this, RemainderListActivity.class));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // putExtra changes the stored Intent itself, so repeated clicks on a row re-put the same
        // extra rather than build a new Intent.
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(targets.get(position).putExtra("connectionInfoModel", connection)));
        setContentView(list);
    }

    /** The list of the kind's items of one category, or of all of them for a null category. */
    private Intent categoryList(String kind, String category) {
        // live goes to LiveTVActivity with the group name, where a null category becomes "all".
        // movie and series go to MovieSeriesActivity, with a null category passed through
        // unchanged.
        return kind.equals("live") ? new Intent(this, LiveTVActivity.class).putExtra("currentlySelectedGroupName", category == null ? "all" : category)
                : new Intent(this, MovieSeriesActivity.class).putExtra("media_type", kind).putExtra("category_name", category);
    }
}
