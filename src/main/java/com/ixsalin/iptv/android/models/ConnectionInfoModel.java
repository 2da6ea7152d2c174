/*
 * Holds one saved connection's settings and carries them between screens as a Parcel, for example
 * as the "connectionInfoModel" extra. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, with booleans as single bytes of 1 or 0. Most fields have a getter
 * and a setter, but some have only a setter, and parent_profile_id has only a getter. The uid keys
 * this connection's data in ConnectionDatabase calls, and the default live category chooses the
 * home's live row.
 */
package com.ixsalin.iptv.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved playlist: the provider's portal and the account on it. */
public class ConnectionInfoModel implements Parcelable {
    /**
     * Passed to ConnectionDatabase as the key for this connection's history, favourites, channels
     * and categories.
     */
    private long uid;
    /**
     * Has no setter, so only the Parcel constructor fills it.
     */
    private long parent_profile_id;
    private String friendly_name;
    private String domain_url;
    private String username;
    private String password;
    private String type;
    private String epg_mode;
    private String epg_offset;
    private String group_channel_numbering;
    private String xstreamTimeZone;
    private String oneStreamToken;
    private boolean online;
    private long expire_date;
    private boolean oneStream;
    private boolean is_default_login_profile;
    private String codelogindata;
    /**
     * Read by LiveTvLoadTask when that task is built; null leaves the home's live row holding only
     * the add tile.
     */
    private String defaultLiveCategoryL19;
    private String defaultVodCategoryL19;
    private String defaultSeriesCategoryL19;

    /**
     * Leaves uid and parent_profile_id at 0, the booleans false and every string null until the
     * setters run.
     */
    public ConnectionInfoModel() {
    }

    /**
     * Must match writeToParcel field for field; a field added to only one of them, or added in a
     * different position, shifts every later read.
     */
    protected ConnectionInfoModel(Parcel in) {
        uid = in.readLong();
        parent_profile_id = in.readLong();
        friendly_name = in.readString();
        domain_url = in.readString();
        username = in.readString();
        password = in.readString();
        type = in.readString();
        epg_mode = in.readString();
        epg_offset = in.readString();
        group_channel_numbering = in.readString();
        xstreamTimeZone = in.readString();
        oneStreamToken = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that was written.
        online = in.readByte() != 0;
        expire_date = in.readLong();
        oneStream = in.readByte() != 0;
        is_default_login_profile = in.readByte() != 0;
        codelogindata = in.readString();
        defaultLiveCategoryL19 = in.readString();
        defaultVodCategoryL19 = in.readString();
        defaultSeriesCategoryL19 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeLong(parent_profile_id);
        dest.writeString(friendly_name);
        dest.writeString(domain_url);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(type);
        dest.writeString(epg_mode);
        dest.writeString(epg_offset);
        dest.writeString(group_channel_numbering);
        dest.writeString(xstreamTimeZone);
        dest.writeString(oneStreamToken);
        // Booleans are written as one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeLong(expire_date);
        dest.writeByte((byte) (oneStream ? 1 : 0));
        dest.writeByte((byte) (is_default_login_profile ? 1 : 0));
        dest.writeString(codelogindata);
        dest.writeString(defaultLiveCategoryL19);
        dest.writeString(defaultVodCategoryL19);
        // This is the last field; a new field goes after it, both here and in the Parcel
        // constructor.
        dest.writeString(defaultSeriesCategoryL19);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<ConnectionInfoModel> CREATOR = new Creator<ConnectionInfoModel>() {
        @Override
        public ConnectionInfoModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which has to read in the same order
            // writeToParcel used.
            return new ConnectionInfoModel(in);
        }

        @Override
        public ConnectionInfoModel[] newArray(int size) {
            return new ConnectionInfoModel[size];
        }
    };

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getParent_profile_id() {
        return parent_profile_id;
    }

    public String getFriendly_name() {
        return friendly_name;
    }

    public void setFriendly_name(String friendly_name) {
        this.friendly_name = friendly_name;
    }

    public String getDomain_url() {
        return domain_url;
    }

    public void setDomain_url(String domain_url) {
        this.domain_url = domain_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEpg_mode(String epg_mode) {
        this.epg_mode = epg_mode;
    }

    public void setEpg_offset(String epg_offset) {
        this.epg_offset = epg_offset;
    }

    public void setGroup_channel_numbering(String group_channel_numbering) {
        this.group_channel_numbering = group_channel_numbering;
    }

    public void setXstreamTimeZone(String xstreamTimeZone) {
        this.xstreamTimeZone = xstreamTimeZone;
    }

    public void setOneStreamToken(String oneStreamToken) {
        this.oneStreamToken = oneStreamToken;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setExpire_date(long expire_date) {
        this.expire_date = expire_date;
    }

    public void setOneStream(boolean oneStream) {
        this.oneStream = oneStream;
    }

    public boolean isIs_default_login_profile() {
        return is_default_login_profile;
    }

    public void setIs_default_login_profile(boolean is_default_login_profile) {
        this.is_default_login_profile = is_default_login_profile;
    }

    /** The servers of a code login, as JSON; null for other logins. */
    public String getCodelogindata() {
        return codelogindata;
    }

    /** The live category whose channels the dashboard's live row shows. */
    public String getDefaultLiveCategoryL19() {
        return defaultLiveCategoryL19;
    }

    public void setDefaultLiveCategoryL19(String category) {
        defaultLiveCategoryL19 = category;
    }

    public void setDefaultVodCategoryL19(String category) {
        defaultVodCategoryL19 = category;
    }

    public void setDefaultSeriesCategoryL19(String category) {
        defaultSeriesCategoryL19 = category;
    }
}
