// Stand-in for the HTTP client library's cipher suites: six common okhttp3.CipherSuite constants.
package httpclient;

public enum CipherSuite {
    SUITE_1(okhttp3.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256),
    SUITE_2(okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256),
    SUITE_3(okhttp3.CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384),
    SUITE_4(okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384),
    SUITE_5(okhttp3.CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA),
    SUITE_6(okhttp3.CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256);

    final okhttp3.CipherSuite suite;

    CipherSuite(okhttp3.CipherSuite suite) {
        this.suite = suite;
    }
}
