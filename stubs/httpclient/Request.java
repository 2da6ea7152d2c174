// Stand-in for the HTTP client library's Request: hands on to okhttp3.Request.
package httpclient;

import okhttp3.RequestBody;

public class Request {
    final okhttp3.Request request;

    Request(okhttp3.Request request) {
        this.request = request;
    }

    public static class Builder {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        public Builder post(HttpRequest body) {
            builder.post(body != null ? body.body() : RequestBody.create(new byte[0]));
            return this;
        }

        public Builder get() {
            builder.get();
            return this;
        }

        public Builder addHeader(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public Request build() {
            return new Request(builder.build());
        }
    }
}
