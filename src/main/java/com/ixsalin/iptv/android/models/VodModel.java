/*
 * Fields keep the provider's snake_case key names. Name, category name, connection id and
 * favourite have setters for the app's own edits; the other fields are read-only.
 */
package com.ixsalin.iptv.android.models;

/** A movie of a connection, as the provider lists it. */
public class VodModel extends BaseModel {
    private long connection_id;
    private int num;
    private String name;
    private String stream_id;
    private String stream_icon;
    /**
     * Raw text from the listing; a latest-first order, which PrefManager's default movie sort of 2
     * asks for, must convert this value or compare it as text.
     */
    private String added;
    /**
     * The file's container extension, kept beside stream_id and read-only.
     */
    private String container_extension;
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

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getAdded() {
        return added;
    }

    public String getContainer_extension() {
        return container_extension;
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
