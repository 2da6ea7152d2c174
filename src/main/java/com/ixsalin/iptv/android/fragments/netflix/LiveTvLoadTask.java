/*
 * Builds the home's live row from the channels in the connection's default live category, then
 * starts the movie and series rows. Each channel, read without EPG, is wrapped in a
 * LiveChannelWithEpgModel, and an add tile from the preview ends the row. The view model receives
 * the live row before loadVodTv runs, so the live row is always set first.
 */
package com.ixsalin.iptv.android.fragments.netflix;

import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

import app.http.AsyncLoadTask;
import kotlin.jvm.internal.Ref;

/**
 * Loads the home: the live TV row, the channels of the connection's default live category and the
 * "+" tile, then the movie and series rows.
 */
public class LiveTvLoadTask extends AsyncLoadTask<Void, Void> {
    private final NetflixPreviewFragment preview;
    private final boolean isRefresh;
    private final String category;
    private final List<LiveChannelWithEpgModel> channels = new ArrayList<>();

    public LiveTvLoadTask(Ref.ObjectRef playlistId, NetflixPreviewFragment preview, String vodCategory, String seriesCategory, boolean isRefresh) {
        this.preview = preview;
        this.isRefresh = isRefresh;
        // Read once here; a category changed after construction never reaches this task.
        category = preview.connectionInfo.getDefaultLiveCategoryL19();
    }

    @Override
    public Void doInBackground(Void... params) {
        // With no default category, the row holds only the add tile.
        if (category != null) {
            for (BaseModel channel : ConnectionDatabase.getInstance(preview.mContext)
                    .getLiveChannelsWoEpgByGroupName(preview.connectionInfo.getUid(), category)) {
                LiveChannelWithEpgModel item = new LiveChannelWithEpgModel();
                // Each stored row is cast to LiveChannelModel; a row of any other type throws a
                // ClassCastException.
                item.setLiveTVModel((LiveChannelModel) channel);
                channels.add(item);
            }
        }
        // Added after the channels, so the tile is always last, even in an empty row.
        channels.add(preview.createAddLiveItem());
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        preview.mBrowserViewModel.setLiveChannels(channels, category);
        preview.loadVodTv(isRefresh);
    }
}
