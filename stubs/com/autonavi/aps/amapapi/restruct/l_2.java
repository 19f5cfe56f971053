// Stand-in for a merged media3 listener call, sent like the analytics ones.
package com.autonavi.aps.amapapi.restruct;

public class l_2 extends analytics.CollectorEvent {
    public l_2(int kind) {
        super(kind);
    }
}
