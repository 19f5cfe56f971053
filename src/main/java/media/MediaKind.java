/*
 * Two media categories, audio and video, as enum constants.
 */
package media;

public enum MediaKind {
    AUDIO,
    VIDEO;
}
