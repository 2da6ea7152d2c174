/*
 * Declares the hooks a fetch uses: the implementer supplies the request body and headers and
 * receives start, success, text, stream or error events. onStart and onStream default to doing
 * nothing.
 */
package callback;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.RequestBody;

/** What JsonFetchTask and StreamFetchTask ask of their caller, and tell it. */
public interface ApiCallback {
    default void onStart() {
    }

    void onSuccess();

    void onError(String msg, int code);

    RequestBody getRequest();

    HashMap<String, String> getHeaders();

    void onText(String text);

    default void onStream(InputStream stream) {
    }
}
