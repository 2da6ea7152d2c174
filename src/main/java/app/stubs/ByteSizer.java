/*
 * A deprecated Sizer whose constructor and measure both throw RuntimeException, so no instance can
 * ever be created or used.
 */
package app.stubs;

import app.transfer.Packet;
import app.transfer.TransferException;

import app.content.Sizer;

@Deprecated
public class ByteSizer implements Sizer {
    @Deprecated
    public ByteSizer() {
        throw new RuntimeException("Stub!");
    }

    @Override
    @Deprecated
    public long measure(Packet buffer) throws TransferException {
        throw new RuntimeException("Stub!");
    }
}
