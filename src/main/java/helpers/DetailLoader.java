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

import app.http.JsonFetchTask;
import callback.ApiCallback;
import callbacks.DetailCallback;
import httpclient.HttpRequest;

/** Loads a movie's or series' info from the provider's player API. */
public class DetailLoader {
    /** The series' info, seasons and episodes; an info already given is filled in. */
    public void loadSeries(Activity activity, ConnectionInfoModel connection, DetailCallback callback, ProgressBar progress,
                           String seriesId, SeriesInfoModel info, BaseModel model, String serverUrl) {
        SeriesInfoModel series = info != null ? info : new SeriesInfoModel();
        MediaInfoModel media = new MediaInfoModel();
        String url = Uri.parse(serverUrl).buildUpon().appendQueryParameter("username", connection.getUsername())
                .appendQueryParameter("password", connection.getPassword()).appendQueryParameter("action", "get_series_info")
                .appendQueryParameter("series_id", seriesId).build().toString();
        new JsonFetchTask(activity, JsonFetchTask.TYPE_GET, url, progress, new ApiCallback() {
            @Override
            public void onStart() {
                callback.onLoadStart();
            }

            @Override
            public void onText(String text) {
                JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
                JsonObject about = answer.getAsJsonObject("info");
                media.setName(about.get("name").getAsString());
                media.setPoster_image(about.has("cover") ? about.get("cover").getAsString() : null);
                Gson gson = new Gson();
                for (Map.Entry<String, JsonElement> season : answer.getAsJsonObject("episodes").entrySet()) {
                    JsonObject number = new JsonObject();
                    number.addProperty("season_number", season.getKey());
                    series.getSeasonList().add(gson.fromJson(number, SeriesInfoModel.Seasons.class));
                    for (JsonElement element : season.getValue().getAsJsonArray()) {
                        JsonObject episode = element.getAsJsonObject();
                        episode.addProperty("series_id", seriesId);
                        episode.addProperty("connection_id", connection.getUid());
                        if (episode.has("info") && episode.getAsJsonObject("info").has("movie_image")) {
                            episode.add("movie_image", episode.getAsJsonObject("info").get("movie_image"));
                        }
                        series.getEpisodesList().add(gson.fromJson(episode, SeriesInfoModel.Episodes.class));
                    }
                }
            }

            @Override
            public void onSuccess() {
                callback.onSeriesLoaded(media, series);
            }

            @Override
            public void onError(String message, int code) {
                callback.onLoadError(message, code, false);
            }

            @Override
            public HttpRequest getRequest() {
                return null;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                return null;
            }
        }).execute();
    }
}
