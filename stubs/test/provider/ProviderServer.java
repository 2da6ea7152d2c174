// Stand-in for the IPTV provider (its portal login, player API and guide) and for the app's config and
// cloud favourites servers, which can't be had here. It answers from its own data folder (stubs/test/provider/data)
// on 127.0.0.1 with a free port; tests start it and point the app at url(). The start command runs
// it on the port that the app's shipped config names.
package provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class ProviderServer implements AutoCloseable {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final long MINUTE_MILLIS = 60L * 1000;
    private final File data;
    private final HttpServer server;
    /** The forms posted to the cloud favourites service, in order. */
    public final List<Map<String, String>> cloudPosts = Collections.synchronizedList(new ArrayList<>());
    /** The config it serves: config.json, with the cloud favourites at this server; a test may change it. */
    public final JsonObject config;

    public ProviderServer(File data) throws IOException {
        this(data, 0);
    }

    /** On the port given, such as the one the app's shipped config names (0 for a free one). */
    public ProviderServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/play/b2c/v1/auth", this::auth);
        server.createContext("/player_api.php", this::playerApi);
        server.createContext("/xmltv.php", this::guide);
        server.createContext("/config", this::config);
        server.createContext("/cloud", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            cloudPosts.add(type.startsWith("multipart/form-data") ? parts(body, type.substring(type.indexOf("boundary=") + 9)) : params(body));
            reply(ex, 200, "{\"status\":\"ok\"}");
        });
        server.start();
        config = read(new File(data, "config.json")).getAsJsonObject();
        config.addProperty("cloud_recent_fav_url", url() + "/cloud");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** A token that expires in 30 days, that expired yesterday for an expired account, or with no expiry for a "no_exp" one. */
    private void auth(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            reply(ex, 200, "");
            return;
        }
        JsonObject account = account(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        if (account == null) {
            reply(ex, 401, "{\"error\":\"invalid username or password\"}");
            return;
        }
        boolean expired = account.has("expired") && account.get("expired").getAsBoolean();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000000'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject answer = new JsonObject();
        answer.addProperty("auth_token", UUID.randomUUID().toString());
        if (!account.has("no_exp")) {
            answer.addProperty("exp", format.format(new Date(System.currentTimeMillis() + (expired ? -DAY_MILLIS : 30 * DAY_MILLIS))));
        }
        reply(ex, 200, answer.toString());
    }

    /** The categories or the streams of one kind, of one category when the request names it; a movie's or series' info. */
    private void playerApi(HttpExchange ex) throws IOException {
        Map<String, String> query = params(ex.getRequestURI().getRawQuery());
        if (account(query) == null) {
            reply(ex, 401, "{\"user_info\":{\"auth\":0}}");
            return;
        }
        String action = String.valueOf(query.get("action"));
        String kind = action.contains("live") ? "live" : action.contains("vod") ? "vod" : "series";
        File file = new File(data, kind + ".json");
        if (!action.startsWith("get_") || !file.exists()) {
            reply(ex, 404, "[]");
            return;
        }
        JsonObject lists = read(file).getAsJsonObject();
        if (action.endsWith("_info")) {
            JsonElement info = lists.getAsJsonObject(kind + "_info").get(String.valueOf(query.get(kind.equals("vod") ? "vod_id" : "series_id")));
            reply(ex, info == null ? 404 : 200, info == null ? "{}" : info.toString());
            return;
        }
        JsonArray items = lists.getAsJsonArray(action.endsWith("_categories") ? "categories" : "streams");
        JsonArray answer = new JsonArray();
        for (JsonElement item : items) {
            String category = query.get("category_id");
            if (category == null || category.equals(item.getAsJsonObject().get("category_id").getAsString())) {
                answer.add(item);
            }
        }
        reply(ex, 200, answer.toString());
    }

    /** The guide (XMLTV) of guide.json, whose times are minutes from the request, so that a programme runs now. */
    private void guide(HttpExchange ex) throws IOException {
        if (account(params(ex.getRequestURI().getRawQuery())) == null) {
            reply(ex, 401, "");
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        long now = System.currentTimeMillis();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        for (JsonElement element : read(new File(data, "guide.json")).getAsJsonArray()) {
            JsonObject programme = element.getAsJsonObject();
            xml.append("<programme start=\"").append(format.format(new Date(now + programme.get("start").getAsLong() * MINUTE_MILLIS)))
                    .append("\" stop=\"").append(format.format(new Date(now + programme.get("stop").getAsLong() * MINUTE_MILLIS)))
                    .append("\" channel=\"").append(programme.get("channel").getAsString())
                    .append("\"><title>").append(programme.get("title").getAsString()).append("</title></programme>\n");
        }
        reply(ex, 200, xml.append("</tv>\n").toString());
    }

    /** The config, Base64-encoded as many times as its enc_level says. */
    private void config(HttpExchange ex) throws IOException {
        String body = config.toString();
        for (int i = 0; i < config.get("enc_level").getAsInt(); i++) {
            body = Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8));
        }
        reply(ex, 200, body);
    }

    private JsonObject account(Map<String, String> credentials) throws IOException {
        for (JsonElement element : read(new File(data, "accounts.json")).getAsJsonArray()) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(credentials.get("username"))
                    && account.get("password").getAsString().equals(credentials.get("password"))) {
                return account;
            }
        }
        return null;
    }

    private static JsonElement read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static Map<String, String> params(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    /** The fields of a multipart form. */
    private static Map<String, String> parts(String body, String boundary) {
        Map<String, String> fields = new HashMap<>();
        for (String part : body.split("--" + boundary)) {
            int name = part.indexOf("name=\"");
            int value = part.indexOf("\r\n\r\n");
            if (name >= 0 && value > name) {
                fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(value + 4, part.lastIndexOf("\r\n")));
            }
        }
        return fields;
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
