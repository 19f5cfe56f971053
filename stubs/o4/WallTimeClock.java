// Stand-in for datatransport's clocks merged by kind (13: wall time).
package o4;

public final class WallTimeClock {
    public final int a;

    public WallTimeClock(int kind) {
        this.a = kind;
    }
}
