// Stand-in for Google Cast (the real library needs Google Play services, which can't run here): a
// request to load media on a device.
package com.google.android.gms.cast;

public class MediaLoadRequestData {
    private MediaLoadRequestData() {
    }

    public static class Builder {
        /**
         * Each setter here ignores its value; Google Cast's builder keeps every value in the
         * request it builds.
         */
        public Builder setMediaInfo(MediaInfo media) {
            return this;
        }

        public Builder setAutoplay(boolean autoplay) {
            return this;
        }

        public Builder setCurrentTime(long position) {
            return this;
        }

        public MediaLoadRequestData build() {
            return new MediaLoadRequestData();
        }
    }
}
