package app.common;

/**
 * Asset-pack dependency handed to PackBundle.
 */
public final class ArgumentsHolder {
}
