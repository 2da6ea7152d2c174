/*
 * Keeps one SQLiteOpenHelper per application context, builds every table on first open and seeds
 * the dashboard menu. Stream lists are replaced per connection and kind inside a transaction that
 * carries the favourite and archive marks over by stream id. Every read turns rows back into
 * models through model, which picks the class from the kind column. The history keeps one row per
 * item, ordered by watched_at. The category views group items by the category name read from the
 * stored JSON.
 */
package com.ixsalin.iptv.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.LiveChannel247WithEpgModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.MenuModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;
import com.ixsalin.iptv.android.utils.UtilMethods;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's SQLite store: saved connections, their account details, the provider's channel,
 * movie and series lists with the user's favourite and archive marks, the programme guide, the
 * watch history, recordings and the user's external players. Each list row keeps its model as
 * JSON beside the columns it is looked up by.
 */
public class ConnectionDatabase extends SQLiteOpenHelper {
    /**
     * Values of the kind column in streams and history; model picks the class from them, and
     * callers pass them to methods such as removeRecent and getCategoryNames.
     */
    private static final String KIND_LIVE = "live";
    private static final String KIND_247 = "24_7";
    private static final String KIND_VOD = "movie";
    private static final String KIND_SERIES = "series";
    /**
     * The shared helper, replaced when a caller brings a different application context.
     */
    private static ConnectionDatabase instance;
    private final Gson gson = new Gson();
    private final Context appContext;

    private ConnectionDatabase(Context appContext) {
        super(appContext, "connections.db", null, 1);
        this.appContext = appContext;
    }

    /** One database for the running application. */
    public static synchronized ConnectionDatabase getInstance(Context context) {
        // A caller with a different application context gets a new helper. Otherwise every call
        // shares one, whatever Context it passes.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new ConnectionDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // friendly_name and domain_url are copied out of the model so that getConnectionId can
        // query them; the full model lives in json.
        db.execSQL("CREATE TABLE connections (uid INTEGER PRIMARY KEY AUTOINCREMENT, friendly_name TEXT, domain_url TEXT, json TEXT)");
        db.execSQL("CREATE TABLE xstream_users (connection_id INTEGER PRIMARY KEY, json TEXT)");
        // streams holds every list item of every connection. favourite and archive are the user's
        // marks, each 0 or 1.
        db.execSQL("CREATE TABLE streams (connection_id INTEGER, kind TEXT, stream_id TEXT, name TEXT, json TEXT,"
                + " favourite INTEGER DEFAULT 0, archive INTEGER DEFAULT 0)");
        // Guide rows are keyed by the channel's guide id alone, not by connection, and times are
        // stored as long values.
        db.execSQL("CREATE TABLE epg (epg_channel_id TEXT, start_time INTEGER, end_time INTEGER, programme_title TEXT)");
        db.execSQL("CREATE TABLE history (connection_id INTEGER, kind TEXT, stream_id TEXT, json TEXT, watched_at INTEGER)");
        db.execSQL("CREATE TABLE recordings (connection_id INTEGER, name TEXT)");
        db.execSQL("CREATE TABLE external_players (package_name TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE reminders (uid INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER, json TEXT)");
        db.execSQL("CREATE TABLE menus (menu_constant INTEGER PRIMARY KEY, menu_name TEXT, menu_shown INTEGER)");
        // Menu constants are the position plus one, and the null slot is skipped, so "VPN" gets 7
        // and no menu uses 6.
        String[] menus = {"Search", "Live TV", "EPG", "Movies", "Series", null, "VPN", "Recent", "Favourites", "Settings",
                "Catch Up", "Recording", "Multi Screen"};
        for (int i = 0; i < menus.length; i++) {
            if (menus[i] != null) {
                db.execSQL("INSERT INTO menus VALUES (?, ?, 1)", new Object[]{i + 1, menus[i]});
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addConnection(ConnectionInfoModel model) {
        ContentValues values = new ContentValues();
        values.put("friendly_name", model.getFriendly_name());
        values.put("domain_url", model.getDomain_url());
        values.put("json", gson.toJson(model));
        // Android's insert returns the new row id, or -1 when the insert fails, and that value
        // becomes the model's uid.
        model.setUid(getWritableDatabase().insert("connections", null, values));
    }

    public List<ConnectionInfoModel> getAllConnections() {
        List<ConnectionInfoModel> list = new ArrayList<>();
        // Rows come back in uid order, which is the order they were added. The uid column
        // overrides any uid stored inside the JSON.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT uid, json FROM connections ORDER BY uid", null)) {
            while (c.moveToNext()) {
                ConnectionInfoModel model = gson.fromJson(c.getString(1), ConnectionInfoModel.class);
                model.setUid(c.getLong(0));
                list.add(model);
            }
        }
        return list;
    }

    /** Stores the connection's changed fields, such as its default categories. */
    public void updateConnection(ConnectionInfoModel model) {
        ContentValues values = new ContentValues();
        values.put("json", gson.toJson(model));
        // Only json is rewritten; the friendly_name and domain_url columns keep the values written
        // by addConnection.
        getWritableDatabase().update("connections", values, "uid = ?", new String[]{String.valueOf(model.getUid())});
    }

    /** Marks the connection as the default login profile or not. */
    public void update(ConnectionInfoModel model, boolean isDefault) {
        // Only this row changes; other connections keep their own flag.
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
        // connection_id is the primary key, so saving again replaces the account details and each
        // connection keeps one row.
        getWritableDatabase().insertWithOnConflict("xstream_users", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public XstreamUserInfoModel getXstreamUserInfo(long connectionId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT json FROM xstream_users WHERE connection_id = ?",
                new String[]{String.valueOf(connectionId)})) {
            // Returns null when the connection has no saved account details.
            return c.moveToFirst() ? gson.fromJson(c.getString(0), XstreamUserInfoModel.class) : null;
        }
    }

    /** Channels of a category named 24/7 are kept as the 24/7 channels. */
    public void saveLiveChannels(long connectionId, List<LiveChannelModel> channels) {
        List<LiveChannelModel> live = new ArrayList<>();
        List<LiveChannelModel> channels247 = new ArrayList<>();
        for (LiveChannelModel channel : channels) {
            // A name containing "24/7" anywhere, such as "Sports 24/7", selects the 24/7 list; a
            // null name stays live.
            String category = channel.getCategory_name();
            (category != null && category.contains("24/7") ? channels247 : live).add(channel);
        }
        saveStreams(connectionId, KIND_LIVE, live);
        saveStreams(connectionId, KIND_247, channels247);
    }

    public void saveVodStreams(long connectionId, List<VodModel> movies) {
        saveStreams(connectionId, KIND_VOD, movies);
    }

    public void saveSeries(long connectionId, List<SeriesModel> series) {
        saveStreams(connectionId, KIND_SERIES, series);
    }

    /** Replaces the connection's list of one kind; the user's marks on its items stay. */
    private void saveStreams(long connectionId, String kind, List<? extends BaseModel> items) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The marks are read before the delete because the delete removes the rows that hold
            // them.
            List<String> favourites = streamIds(db, connectionId, kind, "favourite");
            List<String> archived = streamIds(db, connectionId, kind, "archive");
            // Only this connection and kind are replaced; other kinds and other connections stay
            // untouched.
            db.delete("streams", "connection_id = ? AND kind = ?", new String[]{String.valueOf(connectionId), kind});
            for (BaseModel item : items) {
                JsonObject json = gson.toJsonTree(item).getAsJsonObject();
                // Series are identified by series_id and other items by stream_id; that id is what
                // carries the marks across.
                String id = json.has("series_id") ? json.get("series_id").getAsString() : json.get("stream_id").getAsString();
                ContentValues values = new ContentValues();
                values.put("connection_id", connectionId);
                values.put("kind", kind);
                values.put("stream_id", id);
                // The name column serves searchChannels and the name lookups; it is null when the
                // model has no name.
                values.put("name", json.has("name") ? json.get("name").getAsString() : null);
                values.put("json", json.toString());
                // If stream 7 was a favourite and the new list holds 7 and 9, then 7 keeps its
                // mark and 9 starts unmarked. Items absent from the new list lose their marks.
                values.put("favourite", favourites.contains(id) ? 1 : 0);
                values.put("archive", archived.contains(id) ? 1 : 0);
                db.insert("streams", null, values);
            }
            // Without this call endTransaction rolls back, so a failure midway leaves the old list
            // and its marks as they were.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static List<String> streamIds(SQLiteDatabase db, long connectionId, String kind, String mark) {
        List<String> ids = new ArrayList<>();
        // The mark column is joined into the SQL text; the callers here pass only "favourite" or
        // "archive".
        try (Cursor c = db.rawQuery("SELECT stream_id FROM streams WHERE connection_id = ? AND kind = ? AND " + mark + " = 1",
                new String[]{String.valueOf(connectionId), kind})) {
            while (c.moveToNext()) {
                ids.add(c.getString(0));
            }
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    public List<LiveChannelModel> getLiveChannels(long connectionId) {
        // getStreams builds each row's class from its kind, so the double cast only changes the
        // list's declared type.
        return (List<LiveChannelModel>) (List<?>) getStreams("connection_id = ? AND kind = ?", String.valueOf(connectionId), KIND_LIVE);
    }

    @SuppressWarnings("unchecked")
    public List<LiveChannelModel247> getChannels247(long connectionId) {
        return (List<LiveChannelModel247>) (List<?>) getStreams("connection_id = ? AND kind = ?", String.valueOf(connectionId), KIND_247);
    }

    @SuppressWarnings("unchecked")
    public List<VodModel> getVodStreams(long connectionId) {
        return (List<VodModel>) (List<?>) getStreams("connection_id = ? AND kind = ?", String.valueOf(connectionId), KIND_VOD);
    }

    @SuppressWarnings("unchecked")
    public List<SeriesModel> getSeries(long connectionId) {
        return (List<SeriesModel>) (List<?>) getStreams("connection_id = ? AND kind = ?", String.valueOf(connectionId), KIND_SERIES);
    }

    /** The connection's channels, 24/7 channels, movies and series whose name holds the query. */
    public List<BaseModel> searchChannels(long connectionId, String query) {
        // The query is placed between % signs, so "news" matches "BBC News". SQLite's LIKE ignores
        // ASCII case, and a % or _ in the query acts as a wildcard.
        return with247Wrappers(getStreams("connection_id = ? AND name LIKE ?", String.valueOf(connectionId), "%" + query + "%"));
    }

    public List<BaseModel> getFavouriteList(long connectionId) {
        // Covers every kind on the connection, not only channels.
        return with247Wrappers(getStreams("connection_id = ? AND favourite = 1", String.valueOf(connectionId)));
    }

    /** The search and history screens take a 24/7 channel in its guide wrapper. */
    private static List<BaseModel> with247Wrappers(List<BaseModel> items) {
        // Replaces entries in the list it is given and returns that same list.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof LiveChannelModel247) {
                LiveChannel247WithEpgModel wrapper = new LiveChannel247WithEpgModel();
                wrapper.setLiveTVModel((LiveChannelModel247) items.get(i));
                items.set(i, wrapper);
            }
        }
        return items;
    }

    /** What was played on the connection, the latest first. */
    public List<BaseModel> getHistoryList(long connectionId) {
        List<BaseModel> list = new ArrayList<>();
        // history has no mark columns, so constant zeros fill the favourite and archive positions
        // that model reads, and history items come back unmarked.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT kind, json, 0, 0 FROM history WHERE connection_id = ? ORDER BY watched_at DESC",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                list.add(model(c));
            }
        }
        return with247Wrappers(list);
    }

    private List<BaseModel> getStreams(String where, String... args) {
        List<BaseModel> list = new ArrayList<>();
        // rowid order is the order in which saveStreams inserted the rows, so items keep the order
        // of the list that was saved.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT kind, json, favourite, archive FROM streams WHERE " + where + " ORDER BY rowid", args)) {
            while (c.moveToNext()) {
                list.add(model(c));
            }
        }
        return list;
    }

    /** The model of a row (kind, json, favourite, archive). */
    private BaseModel model(Cursor c) {
        String kind = c.getString(0);
        // Columns are read by position: kind, json, favourite, archive.
        boolean favourite = c.getInt(2) == 1;
        if (kind.equals(KIND_LIVE)) {
            LiveChannelModel channel = gson.fromJson(c.getString(1), LiveChannelModel.class);
            channel.setFavourite(favourite);
            channel.setChannelarchive(c.getInt(3) == 1);
            return channel;
        } else if (kind.equals(KIND_247)) {
            LiveChannelModel247 channel = gson.fromJson(c.getString(1), LiveChannelModel247.class);
            channel.setFavourite(favourite);
            channel.setChannelarchive(c.getInt(3) == 1);
            return channel;
        }
        // Movies and series take only the favourite mark; the archive column is not read for them.
        if (kind.equals(KIND_VOD)) {
            VodModel movie = gson.fromJson(c.getString(1), VodModel.class);
            movie.setFavourite(favourite);
            return movie;
        }
        // Any kind other than the three above is read as a series.
        SeriesModel series = gson.fromJson(c.getString(1), SeriesModel.class);
        series.setFavourite(favourite);
        return series;
    }

    /** Marks a live or 24/7 channel as a favourite or not. */
    public void setFavourite(long connectionId, String streamId, boolean favourite, String name) {
        // Live and 24/7 rows are matched alike by stream id.
        mark(connectionId, streamId, "favourite", favourite);
    }

    public void updateVodFavourite(long connectionId, String streamId, boolean favourite) {
        markOne(connectionId, KIND_VOD, streamId, favourite);
    }

    public void updateSeriesFavourite(long connectionId, String seriesId, boolean favourite) {
        markOne(connectionId, KIND_SERIES, seriesId, favourite);
    }

    /**
     * The kind condition stops a movie and a series that share an id from both changing.
     */
    private void markOne(long connectionId, String kind, String id, boolean favourite) {
        ContentValues values = new ContentValues();
        values.put("favourite", favourite ? 1 : 0);
        getWritableDatabase().update("streams", values, "connection_id = ? AND stream_id = ? AND kind = ?",
                new String[]{String.valueOf(connectionId), id, kind});
    }

    /** Marks a live or 24/7 channel as archived or not. */
    public void setChannelArchive(long connectionId, String streamId, boolean archived, String name) {
        mark(connectionId, streamId, "archive", archived);
    }

    private void mark(long connectionId, String streamId, String mark, boolean on) {
        ContentValues values = new ContentValues();
        values.put(mark, on ? 1 : 0);
        // Both channel kinds are matched, so callers need not know which list the channel is in.
        getWritableDatabase().update("streams", values, "connection_id = ? AND stream_id = ? AND kind IN (?, ?)",
                new String[]{String.valueOf(connectionId), streamId, KIND_LIVE, KIND_247});
    }

    public boolean isChannelArchived(long connectionId, String name) {
        // Looks up by channel name rather than stream id, over every kind of the connection.
        return exists("SELECT 1 FROM streams WHERE connection_id = ? AND name = ? AND archive = 1", String.valueOf(connectionId), name);
    }

    public boolean isChannelRecording(long connectionId, String name) {
        // Recordings are matched by channel name on the connection.
        return exists("SELECT 1 FROM recordings WHERE connection_id = ? AND name = ?", String.valueOf(connectionId), name);
    }

    private boolean exists(String sql, String... args) {
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            // Returns true when the query yields at least one row.
            return c.moveToFirst();
        }
    }

    /** Replaces the guide of each channel in it (by its guide id) with its programmes. */
    public void saveEpg(Map<String, List<EPGModel>> guide) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Map.Entry<String, List<EPGModel>> channel : guide.entrySet()) {
                // Each channel in the map loses its old programmes first; channels absent from the
                // map keep theirs.
                db.delete("epg", "epg_channel_id = ?", new String[]{channel.getKey()});
                for (EPGModel programme : channel.getValue()) {
                    db.execSQL("INSERT INTO epg VALUES (?, ?, ?, ?)",
                            new Object[]{channel.getKey(), programme.getStart_time(), programme.getEnd_time(), programme.getProgramme_title()});
                }
            }
            // All channels are written, or none are if a step fails before this call.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The channel's programmes between the two times in milliseconds; -1 leaves a side open. */
    public List<EPGModel> getEpgList(String epgChannelId, long from, long to) {
        List<EPGModel> list = new ArrayList<>();
        // A channel without a guide id gets an empty list without a query.
        if (epgChannelId == null) {
            return list;
        }
        String sql = "SELECT start_time, end_time, programme_title FROM epg WHERE epg_channel_id = ?";
        List<String> args = new ArrayList<>();
        args.add(epgChannelId);
        // The two bounds keep every programme that overlaps the window. With from 1000 and to
        // 2000, a programme running from 500 to 1500 is kept, and one starting at 2100 is not.
        if (from != -1) {
            sql += " AND end_time >= ?";
            args.add(String.valueOf(from));
        }
        if (to != -1) {
            sql += " AND start_time <= ?";
            args.add(String.valueOf(to));
        }
        try (Cursor c = getReadableDatabase().rawQuery(sql + " ORDER BY start_time", args.toArray(new String[0]))) {
            while (c.moveToNext()) {
                list.add(new EPGModel(c.getLong(0), c.getLong(1), c.getString(2)));
            }
        }
        return list;
    }

    /** Puts the item at the top of the connection's history; an episode puts its series there. */
    public void addToHistory(long connectionId, BaseModel item) {
        JsonObject json = gson.toJsonTree(item).getAsJsonObject();
        // An episode is stored as its series' JSON, found by series_id. If that series is not in
        // the connection's list, nothing is recorded.
        if (item instanceof SeriesInfoModel.Episodes) {
            try (Cursor c = getReadableDatabase().rawQuery("SELECT json FROM streams WHERE connection_id = ? AND kind = ? AND stream_id = ?",
                    new String[]{String.valueOf(connectionId), KIND_SERIES, ((SeriesInfoModel.Episodes) item).getSeries_id()})) {
                if (!c.moveToFirst()) {
                    return;
                }
                json = JsonParser.parseString(c.getString(0)).getAsJsonObject();
            }
        }
        // Anything that is not a live channel, a 24/7 channel or a movie is stored as series.
        String kind = item instanceof LiveChannelModel ? KIND_LIVE : item instanceof LiveChannelModel247 ? KIND_247
                : item instanceof VodModel ? KIND_VOD : KIND_SERIES;
        String id = json.has("series_id") ? json.get("series_id").getAsString() : json.get("stream_id").getAsString();
        // Deleting the earlier row first keeps one history row per item, so watching it again
        // moves it to the top instead of adding a copy.
        removeRecent(connectionId, id, kind);
        ContentValues values = new ContentValues();
        values.put("connection_id", connectionId);
        values.put("kind", kind);
        values.put("stream_id", id);
        values.put("json", json.toString());
        // Milliseconds since the epoch; getHistoryList sorts on this value, newest first.
        values.put("watched_at", System.currentTimeMillis());
        getWritableDatabase().insert("history", null, values);
    }

    /** Empties the favourites or the history ("favourite" or "history") of one kind, or of all when kind is null. */
    public void clear(long connectionId, String list, String kind) {
        String where = "connection_id = ?" + (kind == null ? "" : " AND kind = ?");
        String[] args = kind == null ? new String[]{String.valueOf(connectionId)} : new String[]{String.valueOf(connectionId), kind};
        // Any list name other than "history" clears the favourite marks instead.
        if (list.equals("history")) {
            getWritableDatabase().delete("history", where, args);
        } else {
            ContentValues values = new ContentValues();
            values.put("favourite", 0);
            // Favourites are cleared by resetting the mark; the items themselves stay in streams.
            getWritableDatabase().update("streams", values, where, args);
        }
    }

    /** Removes an item of one kind ("live", "24_7", "movie", "series") from the history. */
    public void removeRecent(long connectionId, String id, String type) {
        getWritableDatabase().delete("history", "connection_id = ? AND stream_id = ? AND kind = ?",
                new String[]{String.valueOf(connectionId), id, type});
    }

    /** Removes the channel from the history, so that it no longer opens as the last played one. */
    public void deleteRecentChannel(long connectionId, String streamId) {
        getWritableDatabase().delete("history", "connection_id = ? AND stream_id = ? AND kind IN (?, ?)",
                new String[]{String.valueOf(connectionId), streamId, KIND_LIVE, KIND_247});
    }

    public List<LiveChannelModelforsc> getReminders(long connectionId) {
        List<LiveChannelModelforsc> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT uid, json FROM reminders WHERE connection_id = ?",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                LiveChannelModelforsc reminder = gson.fromJson(c.getString(1), LiveChannelModelforsc.class);
                // The uid comes from the column, so deleteReminder can remove this exact row.
                reminder.setUid(c.getLong(0));
                list.add(reminder);
            }
        }
        return list;
    }

    public void deleteReminder(long uid) {
        getWritableDatabase().delete("reminders", "uid = ?", new String[]{String.valueOf(uid)});
    }

    public List<ExternalPlayerModel> getExternalPlayers() {
        List<ExternalPlayerModel> list = new ArrayList<>();
        // Players are returned ordered by package name.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT package_name FROM external_players ORDER BY package_name", null)) {
            while (c.moveToNext()) {
                list.add(new ExternalPlayerModel(c.getString(0)));
            }
        }
        return list;
    }

    /** The dashboard's menu entries, in their order. */
    public List<MenuModel> getMenuList() {
        List<MenuModel> list = new ArrayList<>();
        // Entries come back in order of their constant. An entry removed by deleteMenu does not
        // come back, because onCreate seeds the table only when the database is first made.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT menu_constant, menu_name, menu_shown FROM menus ORDER BY menu_constant", null)) {
            while (c.moveToNext()) {
                list.add(new MenuModel(c.getInt(0), c.getString(1), c.getInt(2) == 1));
            }
        }
        return list;
    }

    public void updateMenu(MenuModel menu) {
        ContentValues values = new ContentValues();
        values.put("menu_shown", menu.isMenuShown() ? 1 : 0);
        // Only the shown flag changes; the name and constant stay as seeded.
        getWritableDatabase().update("menus", values, "menu_constant = ?", new String[]{String.valueOf(menu.getMenuConstant())});
    }

    public void deleteMenu(MenuModel menu) {
        getWritableDatabase().delete("menus", "menu_constant = ?", new String[]{String.valueOf(menu.getMenuConstant())});
    }

    /** The first live channel of each category of the kind ("live" or "24_7"). */
    @SuppressWarnings("unchecked")
    public List<LiveChannelModel> getLiveChannels(long connectionId, boolean perCategory, String kind) {
        // Items of the given kind are reduced to the first entry of each category.
        return (List<LiveChannelModel>) firstOfCategories(getStreams("connection_id = ? AND kind = ?", String.valueOf(connectionId), kind));
    }

    /** The first movie of each category. */
    @SuppressWarnings("unchecked")
    public List<VodModel> getVodList(long connectionId, boolean perCategory) {
        return (List<VodModel>) firstOfCategories(getVodStreams(connectionId));
    }

    /** The first series of each category. */
    @SuppressWarnings("unchecked")
    public List<SeriesModel> getSeriesList(long connectionId, boolean perCategory) {
        return (List<SeriesModel>) firstOfCategories(getSeries(connectionId));
    }

    private static List<?> firstOfCategories(List<?> items) {
        // The map's values come in insertion order, so categories appear in the order of their
        // first item.
        return new ArrayList<>(firstByCategory(items).values());
    }

    /** The first item of each category, by category name, in the items' order. */
    private static LinkedHashMap<String, Object> firstByCategory(List<?> items) {
        LinkedHashMap<String, Object> first = new LinkedHashMap<>();
        for (Object item : items) {
            String category = item instanceof LiveChannelModel ? ((LiveChannelModel) item).getCategory_name()
                    : item instanceof VodModel ? ((VodModel) item).getCategory_name() : ((SeriesModel) item).getCategory_name();
            // putIfAbsent keeps the first item per category, and String.valueOf turns a null
            // category into the key "null", so items without a category group together. Items A
            // (News), B (News) and C (Sports) give A and C.
            first.putIfAbsent(String.valueOf(category), item);
        }
        return first;
    }

    public List<BaseModel> getLiveChannelsWoEpgByGroupName(long connectionId, String categoryName) {
        return byCategory(KIND_LIVE, connectionId, "category_name", categoryName);
    }

    public List<BaseModel> getVodListByGroupName(long connectionId, String categoryName) {
        return byCategory(KIND_VOD, connectionId, "category_name", categoryName);
    }

    public List<BaseModel> getSeriesListByGroupName(long connectionId, String categoryName) {
        return byCategory(KIND_SERIES, connectionId, "category_name", categoryName);
    }

    public List<BaseModel> getVodListByCategory(long connectionId, String categoryId, boolean sorted) {
        return byCategory(KIND_VOD, connectionId, "category_id", categoryId);
    }

    public List<BaseModel> getSeriesListByCategory(long connectionId, String categoryId, boolean sorted) {
        return byCategory(KIND_SERIES, connectionId, "category_id", categoryId);
    }

    /** The category names of the connection's items of one kind ("live", "movie", "series"), in their order. */
    public List<String> getCategoryNames(long connectionId, String kind) {
        // Categories come in the order their first item was stored; items without a category show
        // up as "null".
        return new ArrayList<>(firstByCategory(getStreams("connection_id = ? AND kind = ?", String.valueOf(connectionId), kind)).keySet());
    }

    /** The items of one kind whose JSON field (category_name or category_id) has the value. */
    private List<BaseModel> byCategory(String kind, long connectionId, String field, String value) {
        // json_extract reads the field straight from the stored JSON, so only items whose saved
        // model holds exactly that value match. The field name comes from the callers here, either
        // "category_name" or "category_id".
        return getStreams("connection_id = ? AND kind = ? AND json_extract(json, '$." + field + "') = ?", String.valueOf(connectionId), kind, value);
    }
}
