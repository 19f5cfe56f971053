/*
 * Resolves a relative reference against a base URI string and returns an Android Uri.
 */
package util;

import android.net.Uri;

import java.net.URI;

public final class UriResolver {
    /** Resolves reference against base as RFC 3986 says. */
    public static Uri resolve(String base, String reference) {
        // A malformed base throws IllegalArgumentException.
        URI baseUri = URI.create(base);
        // A base with a host but no path resolves as if its path were "/".
        if (baseUri.getRawAuthority() != null && baseUri.getRawPath().isEmpty()) baseUri = baseUri.resolve("/");
        return Uri.parse(baseUri.resolve(reference).toString());
    }
}
