// Stand-in for the HTTP client library's client: hands on to okhttp3.OkHttpClient.
package httpclient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import logging.LoggingInterceptor;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public class ChannelDatabase {
    private final OkHttpClient client;

    ChannelDatabase(OkHttpClient client) {
        this.client = client;
    }

    public Call newCall(Request request) {
        return new Call(client.newCall(request.request));
    }

    public static class Call {
        private final okhttp3.Call call;

        Call(okhttp3.Call call) {
            this.call = call;
        }

        public Response execute() throws IOException {
            return new Response(call.execute());
        }
    }

    public static class Builder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public Builder hostnameVerifier(HostnameVerifier verifier) {
            builder.hostnameVerifier(verifier);
            return this;
        }

        public Builder connectionSpecs(List<ChannelReporter> specs) {
            List<ConnectionSpec> okSpecs = new ArrayList<>();
            for (ChannelReporter spec : specs) {
                okSpecs.add(spec.spec);
            }
            builder.connectionSpecs(okSpecs);
            return this;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public Builder addInterceptor(LoggingInterceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public ChannelDatabase build() {
            return new ChannelDatabase(builder.build());
        }
    }
}
