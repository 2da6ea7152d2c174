/*
 * Builds a MediaInfoModel for a live channel in the background, with the channel's name as the
 * name and the title of the first EPG programme the database returns for the current instant as
 * the plot. The preview receives the result through onMovieLoaded.
 */
package com.ixsalin.iptv.android.fragments.netflix;

import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.MediaInfoModel;

import java.util.List;

import app.http.AsyncLoadTask;

/** Fills the preview panel with a channel's name and the programme it shows now. */
public class PreviewInfoTask extends AsyncLoadTask<Void, MediaInfoModel> {
    private final BaseModel model;
    private final NetflixChannelPreviewFragment preview;

    public PreviewInfoTask(BaseModel model, NetflixChannelPreviewFragment preview) {
        this.model = model;
        this.preview = preview;
    }

    @Override
    public MediaInfoModel doInBackground(Void... params) {
        // Accepts a bare channel or one wrapped with EPG data; any other model fails the cast.
        LiveChannelModel channel = model instanceof LiveChannelWithEpgModel ? ((LiveChannelWithEpgModel) model).getLiveTVModel() : (LiveChannelModel) model;
        long now = System.currentTimeMillis();
        // Start and end are the same instant, so the query covers a single moment.
        List<EPGModel> programmes = ConnectionDatabase.getInstance(preview.mContext).getEpgList(channel.getEpg_channel_id(), now, now);
        MediaInfoModel info = new MediaInfoModel();
        info.setName(channel.getName());
        // With no programme the plot stays null; with several, only the first counts.
        info.setPlot(programmes.isEmpty() ? null : programmes.get(0).getProgramme_title());
        return info;
    }

    @Override
    public void onPostExecute(MediaInfoModel info) {
        preview.onMovieLoaded(info);
    }
}
