/*
 * Matches LiveChannelModel field for field except that it has no category name. It is a separate
 * type rather than a subclass, so one cannot be passed where the other is expected.
 * LiveChannel247WithEpgModel pairs it with a guide. Fields keep the provider's snake_case key
 * style, and only name, connection id, favourite and archive state have setters.
 */
package com.ixsalin.iptv.android.models;

/** A 24/7 channel of a connection: a live stream in one of the provider's 24/7 categories. */
public class LiveChannelModel247 extends BaseModel {
    /**
     * Links the channel to one saved connection, the same kind of long id the other listing models
     * carry.
     */
    private long connection_id;
    private int num;
    private String name;
    private String stream_type;
    private String stream_id;
    private String stream_icon;
    private String epg_channel_id;
    private String category_id;
    private String linkTS;
    private String linkM3u8;
    private String user_agent;
    private boolean favourite;
    private boolean channelarchive;
    /**
     * Read-only, like the regular channel's flag; any PIN check lives in PrefManager.
     */
    private boolean parental_control;

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_type() {
        return stream_type;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getLinkTS() {
        return linkTS;
    }

    public String getLinkM3u8() {
        return linkM3u8;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isChannelarchive() {
        return channelarchive;
    }

    public void setChannelarchive(boolean channelarchive) {
        this.channelarchive = channelarchive;
    }

    public boolean isParental_control() {
        return parental_control;
    }
}
