// Stand-in for Google Cast (the real library needs Google Play services, which can't run here): the
// media sent to a device; with no device ever found, nothing reads it.
package com.google.android.gms.cast;

public class MediaInfo {
    public static class Builder {
        /**
         * The id is dropped here; in Google Cast the MediaInfo that is built keeps it as its
         * content id.
         */
        public Builder(String contentId) {
        }

        public Builder setContentType(String contentType) {
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo();
        }
    }
}
