/*
 * Declares an empty class that ProtocolLookup takes as the key when it looks up a protocol.
 */
package app.channel;

public class ChannelHeader {
}
