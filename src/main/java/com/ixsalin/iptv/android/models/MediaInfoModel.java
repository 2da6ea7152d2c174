package com.ixsalin.iptv.android.models;

/** A movie's or series' info from the provider. */
public class MediaInfoModel {
    private String name;
    private String poster_image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoster_image() {
        return poster_image;
    }

    public void setPoster_image(String poster_image) {
        this.poster_image = poster_image;
    }
}
