/*
 * An interceptor that throws IOException fails the call at that step.
 */
package http;

import java.io.IOException;

import httpchain.Chain;

/** One step of a call: it may change the request, then hands it on with chain.proceed. */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;
}
