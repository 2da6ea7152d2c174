// Stand-in for Glide's DataSource (Glide is replaced whole; see Glide.java).
package com.bumptech.glide.load;

public enum DataSource {
    /**
     * Only REMOTE exists here; Glide's DataSource also names local, disk-cache and memory-cache
     * sources.
     */
    REMOTE
}
