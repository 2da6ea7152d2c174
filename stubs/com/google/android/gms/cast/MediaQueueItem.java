// Stand-in for Google Cast (the real library needs Google Play services, which can't run here): an
// item of a device's play queue.
package com.google.android.gms.cast;

public class MediaQueueItem {
    private MediaQueueItem() {
    }

    public static class Builder {
        /**
         * The media and every setter's value are dropped here; Google Cast's builder keeps them in
         * the queue item.
         */
        public Builder(MediaInfo media) {
        }

        public Builder setAutoplay(boolean autoplay) {
            return this;
        }

        public Builder setPreloadTime(double seconds) {
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem();
        }
    }
}
