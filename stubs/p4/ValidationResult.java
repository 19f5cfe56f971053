// Stand-in for Room's RoomOpenHelper.ValidationResult: whether the schema is as expected, and what differs.
package p4;

public final class ValidationResult {
    public final boolean isValid;
    public final String expectedFoundMsg;

    public ValidationResult(boolean valid, String expectedFoundMsg) {
        this.isValid = valid;
        this.expectedFoundMsg = expectedFoundMsg;
    }
}
