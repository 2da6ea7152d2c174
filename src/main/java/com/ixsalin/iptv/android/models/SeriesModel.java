/*
 * A series row from the provider listing. Gson fills it by field name, except the image, which is
 * read from "stream_icon" or "cover". Name, category name, connection id and favourite have
 * setters for the app's own changes; the other fields are read-only.
 */
package com.ixsalin.iptv.android.models;

import com.google.gson.annotations.SerializedName;

/** A series of a connection, as the provider lists it. */
public class SeriesModel extends BaseModel {
    private long connection_id;
    private int num;
    private String name;
    private String series_id;
    /**
     * Either key fills the same field, so listings that name the image differently still parse
     * into this one model.
     */
    @SerializedName(value = "stream_icon", alternate = {"cover"})
    private String stream_icon;
    /**
     * Kept as the provider's raw text; any ordering by it needs it parsed or compared as text.
     */
    private String last_modified;
    private String category_id;
    private String category_name;
    private boolean favourite;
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

    public String getSeries_id() {
        return series_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isParental_control() {
        return parental_control;
    }
}
