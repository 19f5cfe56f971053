// Stand-in for datatransport's clocks merged by kind (12: uptime).
package o4;

public final class d_2 {
    public final int a;

    public d_2(int kind) {
        this.a = kind;
    }
}
