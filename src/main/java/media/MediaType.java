/*
 * Three stream kinds; their declaration order fixes each constant's ordinal.
 */
package media;

/** The kinds of streams a category can be added for. */
public enum MediaType {
    CHANNEL, VOD, SHOW
}
