/*
 * Collects form fields in the order they are added and builds them into an OkHttp FormBody, which
 * URL-encodes them. For example, addParam("a","1") then addParam("b","2") gives a=1&b=2.
 */
package request;

import okhttp3.RequestBody;
import okhttp3.FormBody;

/** Builds the form that a POST through JsonFetchTask sends. */
public class ApiRequest {
    public static final int TYPE_POST = 11111;

    public static class ApiRequestBuilder {
        private final FormBody.Builder form = new FormBody.Builder();
        /** The form is sent the way the task is told to send it; TYPE_POST is the only type. */
        public ApiRequestBuilder setMethod(int method) {
            return this;
        }

        public ApiRequestBuilder addParam(String key, String value) {
            form.add(key, value);
            return this;
        }

        public RequestBody build() {
            return form.build();
        }
    }
}
