/*
 * Mutable holder for a single text string.
 */
package app.protocol;

public class Message {
    public String text;

    /**
     * The default text is an empty string rather than null.
     */
    public Message() {
        text = "";
    }

    public Message(String text) {
        this.text = text;
    }
}
