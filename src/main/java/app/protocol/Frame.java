/*
 * Plain mutable holder for a frame's kind, flags and size, all public fields.
 */
package app.protocol;

public class Frame {
    public byte kind;
    public byte flags;
    public int  size;

    public Frame() {
        kind  = 0;
        flags = 0;
        size  = 0;
    }

    /**
     * Stores the arguments without checks, so size may be negative.
     */
    public Frame(byte kind, byte flags, int size) {
        this.kind  = kind;
        this.flags = flags;
        this.size  = size;
    }
}
