package app.protocol;

import app.channel.ChannelHeader;

/**
 * Looks up the protocol for a channel header.
 */
public interface ProtocolLookup {
    /**
     * Get the protocol for the given header.
     *
     * @return the protocol
     */
    public abstract app.protocol.Protocol getProtocol(ChannelHeader header);
}
