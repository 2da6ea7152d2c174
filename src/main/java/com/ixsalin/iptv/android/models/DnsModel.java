/*
 * There are no setters, so the Builder builds the model step by step: each with-call writes one
 * field and returns the same Builder so that calls chain, and build hands back that instance.
 */
package com.ixsalin.iptv.android.models;

/** One provider DNS from the remote config. */
public class DnsModel {
    private String dns_title;
    private String url;
    private String dns_id;

    public static class Builder {
        /**
         * Each Builder owns one model, so calling build twice returns the same object, and
         * with-calls made after build still change it.
         */
        private final DnsModel model = new DnsModel();

        public Builder withDnsTitle(String title) {
            model.dns_title = title;
            return this;
        }

        public Builder withUrl(String url) {
            model.url = url;
            return this;
        }

        public Builder withDnsID(String id) {
            model.dns_id = id;
            return this;
        }

        public DnsModel build() {
            return model;
        }
    }
}
