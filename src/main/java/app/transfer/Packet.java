/*
 * Declares an empty class with no fields or behavior.
 */
package app.transfer;

public class Packet {
}
