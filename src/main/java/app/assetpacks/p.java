package app.assetpacks;

/**
 * The asset-pack component that the first provider of TaggedHolder's a_6() gives.
 */
public class p {
}
