/*
 * Mutable holder for a record header's kind byte and int length.
 */
package app.protocol;

public class RecordHeader {
    public byte kind;
    public int  length;

    public RecordHeader() {
        kind   = 0;
        length = 0;
    }

    /**
     * Stores the length without any check.
     */
    public RecordHeader(byte kind, int length) {
        this.kind   = kind;
        this.length = length;
    }
}
