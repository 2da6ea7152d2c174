/*
 * A deprecated writer built from a Sizer, with writeTo and openStream taking an OutputSink and a
 * Packet. Every member throws RuntimeException, so constructing one already fails.
 */
package app.stubs;

import java.io.IOException;
import java.io.OutputStream;

import app.transfer.Content;
import app.transfer.Packet;
import app.transfer.TransferException;

import app.io.OutputSink;
import app.content.Sizer;

@Deprecated
public class StreamWriter {
    @Deprecated
    public StreamWriter(Sizer sizer) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Never returns normally; callers must not rely on output being written.
     */
    @Deprecated
    public void writeTo(OutputSink message, Packet buffer, Content output) throws TransferException, IOException {
        throw new RuntimeException("Stub!");
    }

    /**
     * Throws instead of returning a stream, so no OutputStream is ever handed out.
     */
    @Deprecated
    public OutputStream openStream(OutputSink message, Packet buffer) throws TransferException, IOException {
        throw new RuntimeException("Stub!");
    }
}
