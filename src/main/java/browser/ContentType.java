/*
 * Lists four item kinds; declaration order fixes each constant's ordinal.
 */
package browser;

/** What the items of a row are. */
public enum ContentType {
    CHANNEL, SHOW, VOD, EPISODE
}
