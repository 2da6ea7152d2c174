/*
 * Both public loaders build the query and run it through load, each with a reader that parses the
 * JSON text and a completion step that reports to the DetailCallback. The parsed result sits in a
 * one-slot array because the lambdas cannot assign a local. The reader fills the slot in onText
 * and the completion reads it in onSuccess, so the text must arrive before success, the order
 * JsonFetchTask keeps in its tests. Start and error go straight to the callback.
 */
package helpers;

import android.app.Activity;
import android.net.Uri;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.MediaInfoModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import app.http.JsonFetchTask;
import callback.ApiCallback;
import callbacks.DetailCallback;
import okhttp3.RequestBody;

/** Loads a movie's or series' info from the provider's player API. */
public class DetailLoader {
    /** The movie's info. */
    public void loadVod(Activity activity, ConnectionInfoModel connection, DetailCallback callback, ProgressBar progress,
                        String streamId, SeriesInfoModel info, BaseModel model, String serverUrl) {
        // Only the answer's "info" object becomes the MediaInfoModel; the rest of the answer is
        // not read.
        MediaInfoModel[] media = new MediaInfoModel[1];
        load(activity, connection, callback, progress, serverUrl, "get_vod_info", "vod_id", streamId,
                text -> media[0] = new Gson().fromJson(JsonParser.parseString(text).getAsJsonObject().get("info"), MediaInfoModel.class),
                () -> callback.onMovieLoaded(media[0]));
    }

    /** The series' info, seasons and episodes; an info already given is filled in. */
    public void loadSeries(Activity activity, ConnectionInfoModel connection, DetailCallback callback, ProgressBar progress,
                           String seriesId, SeriesInfoModel info, BaseModel model, String serverUrl) {
        // A given info is appended to, not cleared, so seasons and episodes it already holds stay
        // ahead of the loaded ones.
        SeriesInfoModel series = info != null ? info : new SeriesInfoModel();
        MediaInfoModel[] media = new MediaInfoModel[1];
        load(activity, connection, callback, progress, serverUrl, "get_series_info", "series_id", seriesId, text -> {
            JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
            Gson gson = new Gson();
            media[0] = gson.fromJson(answer.get("info"), MediaInfoModel.class);
            // Each key of the episodes object is a season number mapped to that season's array.
            // For example, {"1":[a,b],"2":[c]} gives seasons "1" and "2", then episodes a, b and c
            // in that order.
            for (Map.Entry<String, JsonElement> season : answer.getAsJsonObject("episodes").entrySet()) {
                // The season is parsed from an object that holds only season_number, so its other
                // fields are left as Gson leaves absent ones.
                JsonObject number = new JsonObject();
                number.addProperty("season_number", season.getKey());
                series.getSeasonList().add(gson.fromJson(number, SeriesInfoModel.Seasons.class));
                for (JsonElement element : season.getValue().getAsJsonArray()) {
                    JsonObject episode = element.getAsJsonObject();
                    // Each episode's JSON gets the series and connection ids before parsing, so
                    // every Episodes object carries both.
                    episode.addProperty("series_id", seriesId);
                    episode.addProperty("connection_id", connection.getUid());
                    // The picture sits under info.movie_image. Copying it to the top level fills
                    // the movie_image field that the card presenter shows; episodes without it get
                    // the cover instead.
                    if (episode.has("info") && episode.getAsJsonObject("info").has("movie_image")) {
                        episode.add("movie_image", episode.getAsJsonObject("info").get("movie_image"));
                    }
                    series.getEpisodesList().add(gson.fromJson(episode, SeriesInfoModel.Episodes.class));
                }
            }
        }, () -> callback.onSeriesLoaded(media[0], series));
    }

    /** Asks the player API for one item's info: the answer's text is read, then done runs; a failure is an error. */
    private void load(Activity activity, ConnectionInfoModel connection, DetailCallback callback, ProgressBar progress, String serverUrl,
                      String action, String idName, String id, Consumer<String> read, Runnable done) {
        // Uri's builder encodes each value and appends it after any query already in serverUrl.
        // For get_vod_info with vod_id 12, that adds username, password, action=get_vod_info and
        // vod_id=12, in that order.
        String url = Uri.parse(serverUrl).buildUpon().appendQueryParameter("username", connection.getUsername())
                .appendQueryParameter("password", connection.getPassword()).appendQueryParameter("action", action)
                .appendQueryParameter(idName, id).build().toString();
        new JsonFetchTask(activity, JsonFetchTask.TYPE_GET, url, progress, new ApiCallback() {
            @Override
            public void onStart() {
                callback.onLoadStart();
            }

            @Override
            public void onText(String text) {
                read.accept(text);
            }

            @Override
            public void onSuccess() {
                done.run();
            }

            @Override
            public void onError(String message, int code) {
                callback.onLoadError(message, code, false);
            }

            @Override
            public RequestBody getRequest() {
                // A GET sends no form, so no body and no extra headers are supplied.
                return null;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        }).execute();
    }
}
