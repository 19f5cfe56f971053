// Stand-in for the one-tap sign-in SDK's login-page click callback: a 7000xx code and JSON extras.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonExtra);
}
