package com.ixsalin.iptv.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite store: saved connections, their account details and the provider's channel,
 * movie and series lists. Each row keeps its model as JSON beside the columns it is looked up by.
 */
public class ConnectionDatabase extends SQLiteOpenHelper {
    private static final String KIND_LIVE = "live";
    private static final String KIND_VOD = "movie";
    private static final String KIND_SERIES = "series";
    private static ConnectionDatabase instance;
    private final Gson gson = new Gson();
    private final Context appContext;

    private ConnectionDatabase(Context appContext) {
        super(appContext, "connections.db", null, 1);
        this.appContext = appContext;
    }

    /** One database for the running application. */
    public static synchronized ConnectionDatabase getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new ConnectionDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE connections (uid INTEGER PRIMARY KEY AUTOINCREMENT, friendly_name TEXT, domain_url TEXT, json TEXT)");
        db.execSQL("CREATE TABLE xstream_users (connection_id INTEGER PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE streams (connection_id INTEGER, kind TEXT, stream_id TEXT, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addConnection(ConnectionInfoModel model) {
        ContentValues values = new ContentValues();
        values.put("friendly_name", model.getFriendly_name());
        values.put("domain_url", model.getDomain_url());
        values.put("json", gson.toJson(model));
        model.setUid(getWritableDatabase().insert("connections", null, values));
    }

    public List<ConnectionInfoModel> getAllConnections() {
        List<ConnectionInfoModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT uid, json FROM connections ORDER BY uid", null)) {
            while (c.moveToNext()) {
                ConnectionInfoModel model = gson.fromJson(c.getString(1), ConnectionInfoModel.class);
                model.setUid(c.getLong(0));
                list.add(model);
            }
        }
        return list;
    }

    /** Marks the connection as the default login profile or not. */
    public void update(ConnectionInfoModel model, boolean isDefault) {
        model.setIs_default_login_profile(isDefault);
        ContentValues values = new ContentValues();
        values.put("json", gson.toJson(model));
        getWritableDatabase().update("connections", values, "uid = ?", new String[]{String.valueOf(model.getUid())});
    }

    /** The id of the connection with this name, whose URL is stored cleaned or as given; -1 if none. */
    public long getConnectionId(String friendlyName, String url) {
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT uid FROM connections WHERE friendly_name = ? AND (domain_url = ? OR domain_url = ?)",
                new String[]{friendlyName, url, UtilMethods.cleanUrl(url)})) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    public void saveXstreamUser(XstreamUserInfoModel user) {
        ContentValues values = new ContentValues();
        values.put("connection_id", user.getConnection_id());
        values.put("json", gson.toJson(user));
        getWritableDatabase().insertWithOnConflict("xstream_users", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public XstreamUserInfoModel getXstreamUserInfo(long connectionId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT json FROM xstream_users WHERE connection_id = ?",
                new String[]{String.valueOf(connectionId)})) {
            return c.moveToFirst() ? gson.fromJson(c.getString(0), XstreamUserInfoModel.class) : null;
        }
    }

    public void saveLiveChannels(long connectionId, List<LiveChannelModel> channels) {
        List<String> ids = new ArrayList<>();
        for (LiveChannelModel channel : channels) {
            ids.add(channel.getStream_id());
        }
        saveStreams(connectionId, KIND_LIVE, channels, ids);
    }

    public void saveVodStreams(long connectionId, List<VodModel> movies) {
        List<String> ids = new ArrayList<>();
        for (VodModel movie : movies) {
            ids.add(movie.getStream_id());
        }
        saveStreams(connectionId, KIND_VOD, movies, ids);
    }

    public void saveSeries(long connectionId, List<SeriesModel> series) {
        List<String> ids = new ArrayList<>();
        for (SeriesModel show : series) {
            ids.add(show.getSeries_id());
        }
        saveStreams(connectionId, KIND_SERIES, series, ids);
    }

    /** Replaces the connection's list of one kind. */
    private void saveStreams(long connectionId, String kind, List<? extends BaseModel> items, List<String> ids) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("streams", "connection_id = ? AND kind = ?", new String[]{String.valueOf(connectionId), kind});
            for (int i = 0; i < items.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("connection_id", connectionId);
                values.put("kind", kind);
                values.put("stream_id", ids.get(i));
                values.put("json", gson.toJson(items.get(i)));
                db.insert("streams", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<LiveChannelModel> getLiveChannels(long connectionId) {
        return getStreams(connectionId, KIND_LIVE, LiveChannelModel.class);
    }

    public List<VodModel> getVodStreams(long connectionId) {
        return getStreams(connectionId, KIND_VOD, VodModel.class);
    }

    public List<SeriesModel> getSeries(long connectionId) {
        return getStreams(connectionId, KIND_SERIES, SeriesModel.class);
    }

    private <T> List<T> getStreams(long connectionId, String kind, Class<T> type) {
        List<T> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT json FROM streams WHERE connection_id = ? AND kind = ? ORDER BY rowid",
                new String[]{String.valueOf(connectionId), kind})) {
            while (c.moveToNext()) {
                list.add(gson.fromJson(c.getString(0), type));
            }
        }
        return list;
    }
}
