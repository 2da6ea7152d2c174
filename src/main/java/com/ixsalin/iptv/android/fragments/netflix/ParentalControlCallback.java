/*
 * Starts NetflixMovieSeriesDetailActivity for the stored movie or series once the parental helper
 * reports a PIN, passing the connection and the model as extras.
 */
package com.ixsalin.iptv.android.fragments.netflix;

import android.content.Context;
import android.content.Intent;

import com.ixsalin.iptv.android.activities.NetflixMovieSeriesDetailActivity;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

import helper.ParentalControlHelper;

/** Opens a locked movie's or series' detail once the parental PIN is given. */
public class ParentalControlCallback implements ParentalControlHelper.PinCallback {
    private final Context context;
    private final ConnectionInfoModel connection;
    private final BaseModel model;

    public ParentalControlCallback(Context context, ConnectionInfoModel connection, BaseModel model) {
        this.context = context;
        this.connection = connection;
        this.model = model;
    }

    @Override
    public void onPin(String pin) {
        // The model travels in BaseModel's parcel form, so it arrives as its own subclass;
        // adapterpos is always 0 here.
        context.startActivity(new Intent(context, NetflixMovieSeriesDetailActivity.class).putExtra("connectionInfoModel", connection)
                .putExtra("media_model", model).putExtra("adapterpos", 0));
    }
}
