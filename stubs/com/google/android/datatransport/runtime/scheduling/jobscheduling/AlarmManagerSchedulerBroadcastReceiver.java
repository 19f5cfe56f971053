// Stand-in for Google datatransport's alarm receiver: only the static field R8 left read.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
