package app.protocol;

/**
 * Declares an empty class that ProtocolLookup returns for a channel header.
 */
public class Protocol {
}
