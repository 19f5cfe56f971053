/*
 * Holds one base URL string, fixed at construction.
 */
package dash;

public final class BaseAddress {
    public final String url;

    public BaseAddress(String url) {
        this.url = url;
    }
}
