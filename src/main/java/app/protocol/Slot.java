/*
 * Mutable holder pairing a slot's kind byte with an int offset.
 */
package app.protocol;

public class Slot {
    public byte kind;
    public int  offset;

    public Slot() {
        kind   = 0;
        offset = 0;
    }

    /**
     * Stores both arguments without range checks.
     */
    public Slot(byte kind, int offset) {
        this.kind   = kind;
        this.offset = offset;
    }
}
