/*
 * Gson fills this from a provider info reply. @SerializedName maps the reply's keys onto fields
 * with other names, and an alternate name lets one field accept either of two keys. Setters let
 * the app overwrite the name, poster and plot after parsing.
 */
package com.ixsalin.iptv.android.models;

import com.google.gson.annotations.SerializedName;

/** A movie's or series' info from the provider, under the player API's names. */
public class MediaInfoModel {
    private String name;
    /**
     * Read from "movie_image" or from "cover", so replies using either key fill the same poster
     * field.
     */
    @SerializedName(value = "movie_image", alternate = "cover")
    private String poster_image;
    private String back_image;
    private String director;
    /**
     * Accepts both casings of the release-date key.
     */
    @SerializedName(value = "releasedate", alternate = "releaseDate")
    private String release_date;
    private String genre;
    @SerializedName("cast")
    private String casts;
    private String plot;
    @SerializedName("youtube_trailer")
    private String youtube_id;
    /**
     * Holds the duration_secs value as text, so callers must parse it before doing arithmetic; a
     * missing key leaves it null.
     */
    @SerializedName("duration_secs")
    private String duration;
    private String rating;
    /**
     * Fields without an annotation, such as this one, bind to keys of exactly their own name.
     */
    private String tmdb_id;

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

    public String getBack_image() {
        return back_image;
    }

    public String getDirector() {
        return director;
    }

    public String getRelease_date() {
        return release_date;
    }

    public String getGenre() {
        return genre;
    }

    public String getCasts() {
        return casts;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getYoutube_id() {
        return youtube_id;
    }

    public String getDuration() {
        return duration;
    }

    public String getRating() {
        return rating;
    }

    public String getTmdb_id() {
        return tmdb_id;
    }
}
