/*
 * Pairs one 24/7 channel with the guide entries shown beside it. Both parts are set through
 * setters after construction and stay null until then, and the list is stored as given rather than
 * copied.
 */
package com.ixsalin.iptv.android.models;

import java.util.List;

/** A 24/7 channel with its programme guide. */
public class LiveChannel247WithEpgModel extends BaseModel {
    private LiveChannelModel247 liveTVModel;
    private List<EPGModel> epg_list;

    public LiveChannelModel247 getLiveTVModel() {
        return liveTVModel;
    }

    public void setLiveTVModel(LiveChannelModel247 liveTVModel) {
        this.liveTVModel = liveTVModel;
    }

    public List<EPGModel> getEpg_list() {
        return epg_list;
    }

    public void setEpg_list(List<EPGModel> epg_list) {
        this.epg_list = epg_list;
    }
}
