/*
 * Writes every subclass to a Parcel as its class name followed by Gson's JSON of the object. It
 * reads the object back by loading that class and parsing the JSON into it.
 */
package com.ixsalin.iptv.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A channel, movie, series, episode or season shown in the app's lists. It travels in a Parcel as
 * its class name and its JSON, so every subclass shares this CREATOR.
 */
public abstract class BaseModel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        // Written after the class name, in the order createFromParcel reads them; fields that Gson
        // skips, such as transient ones, don't survive the trip.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<BaseModel> CREATOR = new Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel in) {
            try {
                Class<?> type = Class.forName(in.readString());
                return (BaseModel) new Gson().fromJson(in.readString(), type);
            } catch (ClassNotFoundException e) {
                // A class name that can't be loaded fails here instead of returning null.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };
}
