// Stand-in for datatransport's clocks merged by kind (12: uptime).
package o4;

public final class UptimeClock {
    public final int a;

    public UptimeClock(int kind) {
        this.a = kind;
    }
}
