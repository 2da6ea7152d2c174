/*
 * A deprecated transport built from a Sizer, whose send and open take an InputSource and a Packet.
 * Every member throws RuntimeException, so construction already fails.
 */
package app.stubs;

import java.io.IOException;

import app.io.InputSource;
import app.transfer.Content;
import app.transfer.Packet;
import app.transfer.TransferException;

import app.content.Sizer;

@Deprecated
public class Transport {
    @Deprecated
    public Transport(Sizer sizer) {
        throw new RuntimeException("Stub!");
    }

    /**
     * Always throws, so no Content is ever produced.
     */
    @Deprecated
    public Content send(InputSource message, Packet buffer) throws TransferException, IOException {
        throw new RuntimeException("Stub!");
    }

    /**
     * Always throws, so no StreamContent is ever returned.
     */
    @Deprecated
    public app.content.StreamContent open(InputSource message, Packet buffer) throws TransferException, IOException {
        throw new RuntimeException("Stub!");
    }
}
