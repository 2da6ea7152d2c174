/*
 * Declares an empty class with no fields or methods.
 */
package app.content;

public class StreamContent {
}
