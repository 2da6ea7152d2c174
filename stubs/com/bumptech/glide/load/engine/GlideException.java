// Stand-in for Glide's GlideException (Glide is replaced whole; see Glide.java).
package com.bumptech.glide.load.engine;

public class GlideException extends Exception {
    /**
     * Only a message is kept here; Glide's GlideException can also hold a list of causes and log
     * them with logRootCauses.
     */
    public GlideException(String message) {
        super(message);
    }
}
