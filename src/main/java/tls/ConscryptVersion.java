/*
 * Reads the version of the Conscrypt library at run time.
 */
package tls;

import org.conscrypt.Conscrypt;

/** Conscrypt before 2.1.0 lacks the calls the adapter makes. */
public final class ConscryptVersion {
    public static boolean isUsable() {
        Conscrypt.Version version = Conscrypt.version();
        // && binds tighter than ||, so 2.0 gives false while 2.1 and 3.0 give true.
        return version.major() > 2 || version.major() == 2 && version.minor() >= 1;
    }
}
