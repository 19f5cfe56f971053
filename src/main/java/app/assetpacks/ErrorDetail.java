/*
 * Carries one extraction error: the result and documentation text go to the base record, and the
 * error code, detail code and timestamp are kept as final fields.
 */
package app.assetpacks;

public final class ErrorDetail extends androidx.datastore.preferences.protobuf.ExtractionRecord {
    public final int detailCode;
    public final int errorCode;
    public final long timestamp;

    public ErrorDetail(int result, int errorCode, int detailCode, long timestamp, String errorCodeDocumentation) {
        super(result, errorCodeDocumentation);
        this.errorCode = errorCode;
        this.detailCode = detailCode;
        this.timestamp = timestamp;
    }
}
