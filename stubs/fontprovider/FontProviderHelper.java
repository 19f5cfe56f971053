// Stand-in for emoji2's font provider helper, which the loader holds.
package fontprovider;

public class FontProviderHelper {
}
