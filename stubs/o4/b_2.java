// Stand-in for datatransport's clocks merged by kind (13: wall time).
package o4;

public final class b_2 {
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }
}
