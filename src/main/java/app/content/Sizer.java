/*
 * Declares a measurement that returns a long for a Packet and can fail with TransferException.
 */
package app.content;

import app.transfer.Packet;
import app.transfer.TransferException;

public interface Sizer {
    long measure(Packet buffer) throws TransferException;
}
