// Stand-in for the HTTP client library's connection spec: hands on to okhttp3.ConnectionSpec.
package httpclient;

import okhttp3.ConnectionSpec;

public class ChannelReporter {
    public static final ChannelReporter MODERN_TLS = new ChannelReporter(ConnectionSpec.MODERN_TLS);
    public static final ChannelReporter CLEARTEXT = new ChannelReporter(ConnectionSpec.CLEARTEXT);

    final ConnectionSpec spec;

    ChannelReporter(ConnectionSpec spec) {
        this.spec = spec;
    }

    public static class Builder {
        private final ConnectionSpec.Builder builder;

        public Builder(ChannelReporter base) {
            builder = new ConnectionSpec.Builder(base.spec);
        }

        @SuppressWarnings("deprecation")
        public Builder tlsExtensions(boolean supports) {
            builder.supportsTlsExtensions(supports);
            return this;
        }

        public Builder tlsVersions(TlsVersion... versions) {
            okhttp3.TlsVersion[] okVersions = new okhttp3.TlsVersion[versions.length];
            for (int i = 0; i < versions.length; i++) {
                okVersions[i] = versions[i].version;
            }
            builder.tlsVersions(okVersions);
            return this;
        }

        public Builder cipherSuites(CipherSuite... suites) {
            okhttp3.CipherSuite[] okSuites = new okhttp3.CipherSuite[suites.length];
            for (int i = 0; i < suites.length; i++) {
                okSuites[i] = suites[i].suite;
            }
            builder.cipherSuites(okSuites);
            return this;
        }

        public ChannelReporter build() {
            return new ChannelReporter(builder.build());
        }
    }
}
