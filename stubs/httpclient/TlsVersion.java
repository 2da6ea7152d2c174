// Stand-in for the HTTP client library's TLS versions: hands on to okhttp3.TlsVersion.
package httpclient;

public enum TlsVersion {
    TLS_1_2(okhttp3.TlsVersion.TLS_1_2),
    TLS_1_1(okhttp3.TlsVersion.TLS_1_1),
    TLS_1_0(okhttp3.TlsVersion.TLS_1_0);

    final okhttp3.TlsVersion version;

    TlsVersion(okhttp3.TlsVersion version) {
        this.version = version;
    }
}
