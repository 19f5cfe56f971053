/*
 * Checked exception that carries the service's error code in its message and in errorCode; code 3
 * gives "Asset Pack Download Error(3)".
 */
package app.assetpacks;

/**
 * An asset-module call that the service answered with an error code.
 */
public final class AssetModuleException extends Exception {
    public final int errorCode;

    public AssetModuleException(int errorCode) {
        super("Asset Pack Download Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
