// Stand-in for Room's RoomOpenHelper.ValidationResult: whether the schema is as expected, and what differs.
package p4;

public final class i_2 {
    public final boolean b;
    public final String a;

    public i_2(boolean valid, String expectedFoundMsg) {
        this.b = valid;
        this.a = expectedFoundMsg;
    }
}
