/*
 * Carries a media name, a URL, a kind string and a user agent to the player; it is built through
 * setters and passed along as a Parcelable. The Parcel constructor must read the strings in the
 * same order writeToParcel writes them: name, URL, what, user agent. A new field must go in the
 * same place in both.
 */
package com.ixsalin.iptv.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/** What the player is asked to play. */
public class PlayerModel implements Parcelable {
    private String media_name;
    private String media_url;
    /**
     * A free-form string; this class checks none of its values.
     */
    private String what;
    private String user_agent;

    public PlayerModel() {
    }

    /**
     * Protected, so instances rebuilt from a Parcel come only through CREATOR or a subclass.
     */
    protected PlayerModel(Parcel in) {
        media_name = in.readString();
        media_url = in.readString();
        what = in.readString();
        user_agent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(media_name);
        dest.writeString(media_url);
        dest.writeString(what);
        dest.writeString(user_agent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayerModel> CREATOR = new Creator<PlayerModel>() {
        @Override
        public PlayerModel createFromParcel(Parcel in) {
            return new PlayerModel(in);
        }

        @Override
        public PlayerModel[] newArray(int size) {
            return new PlayerModel[size];
        }
    };

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getWhat() {
        return what;
    }

    public void setWhat(String what) {
        this.what = what;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }
}
