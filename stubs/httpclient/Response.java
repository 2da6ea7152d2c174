// Stand-in for the HTTP client library's Response: hands on to okhttp3.Response.
package httpclient;

public class Response {
    private final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    public okhttp3.Response networkResponse() {
        return response.networkResponse();
    }

    public okhttp3.ResponseBody body() {
        return response.body();
    }
}
