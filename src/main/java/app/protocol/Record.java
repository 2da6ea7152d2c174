/*
 * Mutable holder for a named record with a one-byte version and a short port.
 */
package app.protocol;

public class Record {
    public String name;
    public byte   version;
    /**
     * Java's short is signed, so a port above 32767 reads back as negative.
     */
    public short  port;

    public Record() {
        name    = "";
        version = 0;
        port    = 0;
    }

    public Record(String name, byte version, short port) {
        this.name    = name;
        this.version = version;
        this.port    = port;
    }
}
