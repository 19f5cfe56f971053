// Stand-in for Room's RoomOpenHelper.ValidationResult: whether the schema is as expected, and what differs.
package p4;

public final class ValidationResult {
    public final boolean b;
    public final String a;

    public ValidationResult(boolean valid, String expectedFoundMsg) {
        this.b = valid;
        this.a = expectedFoundMsg;
    }
}
