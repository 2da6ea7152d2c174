/*
 * Shows CategoryAddFragment for a connection once the task completes; the background step does no
 * work. The dialog gets the connection's uid, the media type and the connection itself, and it
 * uses the frameless style with the You_Dialog theme.
 */
package com.ixsalin.iptv.android.fragments.netflix;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.leanback.app.RowsSupportFragment;

import com.ixsalin.iptv.android.fragments.l19.CategoryAddFragment;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.purple.iptv.smart.oneplayer.R;

import app.http.AsyncLoadTask;
import media.MediaType;

/**
 * Opens the category dialog of a portal connection. Its categories were stored with its lists
 * when it was loaded, so the dialog lists them from the database.
 */
public class PortalCategoryTask extends AsyncLoadTask<Void, Void> {
    private final ConnectionInfoModel connection;
    private final RowsSupportFragment host;
    private final MediaType mediaType;

    public PortalCategoryTask(ConnectionInfoModel connection, String streamType, Context context, RowsSupportFragment host, MediaType mediaType) {
        this.connection = connection;
        this.host = host;
        this.mediaType = mediaType;
    }

    @Override
    public Void doInBackground(Void... params) {
        // There is nothing to load; running this as a task only moves the dialog into
        // onPostExecute.
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        DialogFragment dialog = new CategoryAddFragment(connection.getUid(), mediaType, connection);
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Dialog);
        // requireActivity throws IllegalStateException if the host is no longer attached to an
        // activity by this point; the tag names the dialog in the fragment manager.
        dialog.show(host.requireActivity().getSupportFragmentManager(), "CategoryAddFragment");
    }
}
