/*
 * Tests the fetch classes against a real local HttpServer that is started before each test and
 * stopped after it. Each recorder callback appends a short string to events, so a test checks both
 * what arrived and in what order. The tasks answer on the main looper, which Robolectric pauses,
 * so awaitEvents keeps sleeping and idling it until enough events appear.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.ApiCallback;
import okhttp3.RequestBody;
import okhttp3.FormBody;

@RunWith(RobolectricTestRunner.class)
public class FetchTasksTest {
    private HttpServer server;
    private String base;
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers ok only to a POST whose body is exactly the recorder's username and password
        // form. A wrong method, field order or encoding therefore shows up as a different text
        // event.
        server.createContext("/auth", ex -> {
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean ok = ex.getRequestMethod().equals("POST") && form.equals("username=joe&password=secret");
            reply(ex, 200, ok ? "{\"status\":\"ok\"}" : "{\"status\":\"bad form\"}");
        });
        server.createContext("/html", ex -> reply(ex, 200, "<html>not json"));
        server.createContext("/empty", ex -> reply(ex, 200, ""));
        server.createContext("/fail", ex -> reply(ex, 500, "{}"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange ex, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // HttpServer takes -1 to mean no body; 0 would mean a chunked body of unknown length.
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private ApiCallback recorder() {
        return new ApiCallback() {
            @Override public void onSuccess() { events.add("success"); }
            @Override public void onError(String msg, int code) { events.add("error " + code); }
            // Every task is given this form, GETs included, but only the /auth handler reads it.
            @Override public RequestBody getRequest() {
                return new FormBody.Builder().add("username", "joe").add("password", "secret").build();
            }
            @Override public HashMap<String, String> getHeaders() { return null; }
            @Override public void onText(String text) { events.add("text " + text); }
            // Reads the whole stream as UTF-8. A read failure is recorded as an event instead of
            // being thrown.
            @Override public void onStream(InputStream stream) {
                try {
                    events.add("stream " + new String(stream.readAllBytes(), StandardCharsets.UTF_8));
                } catch (java.io.IOException e) {
                    events.add("stream failed");
                }
            }
        };
    }

    private void awaitEvents(int count) throws InterruptedException {
        // Runs up to 1000 rounds of 10 ms, about 10 s. It returns without failing when time runs
        // out, leaving the assertion to show what did arrive.
        for (int i = 0; i < 1000 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<String> fetchJson(String path, int type) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        new JsonFetchTask(context, type, base + path, null, recorder()).execute();
        // A good /auth answer gives two events, text then success; each bad path gives a single
        // error.
        awaitEvents(path.equals("/auth") ? 2 : 1);
        return events;
    }

    @Test
    public void postedFormReachesTheServerAndTheJsonAnswerReachesTheCaller() throws Exception {
        assertEquals(List.of("text {\"status\":\"ok\"}", "success"), fetchJson("/auth", JsonFetchTask.TYPE_POST));
    }

    @Test
    public void badAnswersEndInOnErrorWithTheirCodes() throws Exception {
        assertEquals(List.of("error 2"), fetchJson("/html", JsonFetchTask.TYPE_GET));
        // events is the shared list that fetchJson returns, so it is cleared before the next
        // fetch.
        events.clear();
        assertEquals(List.of("error 5"), fetchJson("/empty", JsonFetchTask.TYPE_GET));
        events.clear();
        assertEquals(List.of("error 0"), fetchJson("/fail", JsonFetchTask.TYPE_GET));
    }

    @Test
    public void streamFetchHandsTheBodyOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The stream task sends the same form and hands on the raw body before reporting success.
        new StreamFetchTask(context, StreamFetchTask.TYPE_POST, base + "/auth", null, recorder()).execute();
        awaitEvents(2);
        assertEquals(List.of("stream {\"status\":\"ok\"}", "success"), events);
    }

    @Test
    public void textFetcherReadsTheBodyOrGivesNull() {
        // The expected text ends with a line break the server never sent, so fetchText is held to
        // adding one after the body's last line.
        assertEquals("<html>not json\n", new TextFetcher().fetchText(base + "/html"));
        // With the server stopped the connection fails, and fetchText returns null instead of
        // throwing.
        server.stop(0);
        assertNull(new TextFetcher().fetchText(base + "/html"));
    }
}
