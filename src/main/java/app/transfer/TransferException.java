/*
 * Declares a checked exception type that adds nothing to Exception.
 */
package app.transfer;

public class TransferException extends Exception {
}
