// Stand-in for GMS ApiException: a failure carrying its Status.
package c5;

import com.google.android.gms.common.api.Status;

public class i_2 extends Exception {
    public final Status a;

    public i_2(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.a = status;
    }
}
