// Stand-in for the HTTP client library's request body type: wraps an OkHttp RequestBody.
package httpclient;

import okhttp3.RequestBody;

public class HttpRequest {
    private final RequestBody body;

    public HttpRequest(RequestBody body) {
        this.body = body;
    }

    public RequestBody body() {
        return body;
    }
}
