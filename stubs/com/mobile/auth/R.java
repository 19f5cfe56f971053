// Stand-in for the one-tap sign-in SDK's resource ids: declared in the app's res/values/ids.xml, where an AAR's ids merge.
package com.mobile.auth;

public final class R {
    public static final class id {
        public static final int authsdk_privacy_title_view = com.solnono.tino.R.id.authsdk_privacy_title_view;
        public static final int authsdk_privacy_protocol_view = com.solnono.tino.R.id.authsdk_privacy_protocol_view;
    }
}
