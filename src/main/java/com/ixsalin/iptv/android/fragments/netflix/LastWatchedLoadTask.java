/*
 * Reads the connection's watch history from the database in the background, keeps only the movies
 * and series, and hands that list to the preview's view model when done. The entries keep the
 * order the database returns them in.
 */
package com.ixsalin.iptv.android.fragments.netflix;

import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;

import java.util.ArrayList;
import java.util.List;

import app.http.AsyncLoadTask;
import kotlin.jvm.internal.Ref;

/** Loads the movies and series last watched on the connection into the dashboard's row. */
public class LastWatchedLoadTask extends AsyncLoadTask<Void, Void> {
    private final NetflixPreviewFragment preview;
    private final List<BaseModel> items = new ArrayList<>();

    public LastWatchedLoadTask(Ref.ObjectRef playlistId, NetflixPreviewFragment preview) {
        this.preview = preview;
    }

    @Override
    public Void doInBackground(Void... params) {
        for (BaseModel item : ConnectionDatabase.getInstance(preview.mContext).getHistoryList(preview.connectionInfo.getUid())) {
            // Channels and any other kinds of history entry are dropped here.
            if (item instanceof VodModel || item instanceof SeriesModel) {
                items.add(item);
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Hands over the same list that doInBackground filled, not a copy of it.
        preview.mBrowserViewModel.setLastWatched(items);
    }
}
