/*
 * Downloads a connection's whole catalogue and guide on a background task, then hands over to the
 * dashboard. onCreate shows a status text and runs load off the main thread. load fetches the
 * live, movie and series lists through fetch, tags each item with the connection uid and the name
 * that categories looks up, saves all three, then calls loadGuide. A missing or malformed answer
 * surfaces as JsonSyntaxException, which load turns into false, so onPostExecute shows an error
 * toast instead of opening DashBoardActivity; either way the activity finishes.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Xml;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixsalin.iptv.android.database.ConnectionDatabase;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.models.mode_code.ModelServerinfo;
import com.ixsalin.iptv.android.models.mode_code.ServerInfo;
import com.ixsalin.iptv.android.utils.UtilMethods;
import com.purple.iptv.smart.oneplayer.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.AsyncLoadTask;
import app.http.TextFetcher;

/**
 * Loads a connection's live, movie and series categories and lists and its programme guide from
 * its provider into the database, then opens its dashboard.
 */
public class FetchDataActivity extends AppCompatActivity {
    /**
     * Date pattern for the programme start and stop attributes: fourteen digits of date and time,
     * a space, then a numeric zone offset.
     */
    private static final String XMLTV_TIME = "yyyyMMddHHmmss Z";
    private ConnectionInfoModel connection;

    /** The connection's script (its player API, ready for an action, or its guide) with its account. */
    private static String accountUrl(ConnectionInfoModel connection, String script) {
        // appendQueryParameter URL-encodes the credentials. fetch later appends "&action=..." as
        // plain text, which works only because this URL already has a query.
        return Uri.parse(connection.getDomain_url() + script).buildUpon()
                .appendQueryParameter("username", connection.getUsername())
                .appendQueryParameter("password", connection.getPassword()).build().toString();
    }

    /** A connection made by a code login, whose movie and series servers come with it. */
    public static boolean isCodeMode(ConnectionInfoModel connection) {
        // A null connection counts as not being in code mode rather than failing.
        return connection != null && connection.getCodelogindata() != null;
    }

    /** The player API of a code login's movie or series server. */
    public static String buildServerUrl(boolean isMovie, ConnectionInfoModel connection) {
        // Parses the stored code-login JSON on every call. With no code-login data Gson yields
        // null and getServerInfo fails, so callers check isCodeMode first, as getInfoApiUrl does.
        ServerInfo servers = new Gson().fromJson(connection.getCodelogindata(), ModelServerinfo.class).getServerInfo();
        return (isMovie ? servers.getMovie().getUrl() : servers.getShow().getUrl()) + "/player_api.php";
    }

    /** The player API that answers a movie's or series' info. */
    public static String getInfoApiUrl(boolean isVod, ConnectionInfoModel connection) {
        // Example: a plain login with domain D gives D/player_api.php. A code login gives its
        // movie server's URL when isVod is true and its series server's URL otherwise.
        return isCodeMode(connection) ? buildServerUrl(isVod, connection) : connection.getDomain_url() + "/player_api.php";
    }

    /** Whether a series plays as one stream from its detail screen; its episodes play instead. */
    public static boolean isSeriesEnabled(ConnectionInfoModel connection) {
        // Returns false for every connection, so callers always take the episode path.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connection must be in the intent, because its friendly name is read on the next
        // lines.
        connection = getIntent().getParcelableExtra("connectionInfoModel");
        TextView status = new TextView(this);
        status.setText(connection.getFriendly_name() + "\nLoading channels, movies and series…");
        status.setTextColor(0xFFFFFFFF);
        status.setTextSize(24);
        status.setGravity(Gravity.CENTER);
        setContentView(status);
        // load does network and database work, so it runs in doInBackground. Its true or false
        // result comes back to onPostExecute.
        new AsyncLoadTask<Void, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                return load();
            }

            @Override
            public void onPostExecute(Boolean loaded) {
                if (loaded) {
                    startActivity(new Intent(FetchDataActivity.this, DashBoardActivity.class).putExtra("connectionInfoModel", connection));
                } else {
                    Toast.makeText(FetchDataActivity.this, R.string.str_error_unknown, Toast.LENGTH_LONG).show();
                }
                // finish runs on both paths. After success, Back from the dashboard does not
                // return to this loading screen; after failure, the screen that started this one
                // shows again.
                finish();
            }
        }.execute();
    }

    private boolean load() {
        try {
            ConnectionDatabase db = ConnectionDatabase.getInstance(this);
            // Every item is tagged with this uid before saving, which keeps each connection's rows
            // apart in the database.
            long uid = connection.getUid();
            // All three lists are fetched and labelled before anything is saved. If any fetch
            // fails, nothing from this load reaches the database.
            List<LiveChannelModel> live = fetch("get_live_streams", LiveChannelModel[].class);
            Map<String, String> names = categories("get_live_categories");
            for (LiveChannelModel channel : live) {
                channel.setConnection_id(uid);
                // A category id missing from the category list gives a null name (HashMap.get)
                // rather than a failure.
                channel.setCategory_name(names.get(channel.getCategory_id()));
            }
            List<VodModel> movies = fetch("get_vod_streams", VodModel[].class);
            names = categories("get_vod_categories");
            for (VodModel movie : movies) {
                movie.setConnection_id(uid);
                movie.setCategory_name(names.get(movie.getCategory_id()));
            }
            List<SeriesModel> series = fetch("get_series", SeriesModel[].class);
            names = categories("get_series_categories");
            for (SeriesModel show : series) {
                show.setConnection_id(uid);
                show.setCategory_name(names.get(show.getCategory_id()));
            }
            db.saveLiveChannels(uid, live);
            db.saveVodStreams(uid, movies);
            db.saveSeries(uid, series);
            // The guide comes last and catches its own failures, so the catalogue counts as loaded
            // even when the guide is missing.
            loadGuide(db);
            return true;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The provider's guide (XMLTV) into the database; the lists open without it when it fails to load. */
    private void loadGuide(ConnectionDatabase db) {
        String xml = new TextFetcher().fetchText(accountUrl(connection, "/xmltv.php"));
        // No answer skips the guide quietly.
        if (xml == null) {
            return;
        }
        Map<String, List<EPGModel>> guide = new HashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            // Parse state: the attributes of the last programme tag, held until its title is read.
            String channel = null;
            long start = 0;
            long end = 0;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("programme")) {
                    channel = parser.getAttributeValue(null, "channel");
                    start = UtilMethods.parseDate(parser.getAttributeValue(null, "start"), XMLTV_TIME);
                    end = UtilMethods.parseDate(parser.getAttributeValue(null, "stop"), XMLTV_TIME);
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("title") && channel != null) {
                    guide.computeIfAbsent(channel, id -> new ArrayList<>()).add(new EPGModel(start, end, parser.nextText()));
                    channel = null;
                }
            }
            // The guide is saved only when the whole document parses; a parse error skips saving
            // the partial map.
            db.saveEpg(guide);
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /** The provider's answer to the action; no answer (an unreachable provider) counts as a bad one. */
    private <T> List<T> fetch(String action, Class<T[]> type) {
        // Gson returns null for null or empty input. A failed fetch and an empty answer therefore
        // both reach the null check below.
        T[] items = new Gson().fromJson(new TextFetcher().fetchText(accountUrl(connection, "/player_api.php") + "&action=" + action), type);
        if (items == null) {
            throw new JsonSyntaxException("no answer to " + action);
        }
        // Arrays.asList wraps the array as a fixed-size list.
        return Arrays.asList(items);
    }

    private Map<String, String> categories(String action) {
        // Maps each category id to its name; when an id repeats, the last name wins.
        Map<String, String> names = new HashMap<>();
        for (Category category : fetch(action, Category[].class)) {
            names.put(category.category_id, category.category_name);
        }
        return names;
    }

    /**
     * Shape of one category entry in the provider's JSON; Gson fills the fields by their names.
     */
    private static class Category {
        String category_id;
        String category_name;
    }
}
