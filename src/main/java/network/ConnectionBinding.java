/*
 * Binds a RealCall to its Chain and exposes the call's connection, socket, listeners and cancel
 * flag through one object. Most lifecycle callbacks here have empty bodies, and acquireConnection,
 * the listener methods and onConnectFailed are the ones that act.
 */
package network;

import java.io.IOException;
import java.net.Socket;
import java.util.List;

import errors.Throws;

import http.RouteFailure;

import checks.Checks;

import httpchain.Chain;

public final class ConnectionBinding {
    public final RealCall call;
    public final Chain chain;

    public ConnectionBinding(RealCall call, ExchangeFinder exchangeFinder, Chain chain) {
        this.call = call;
        this.chain = chain;
    }

    public void onExchangeStarted(Connection connection) {
    }

    public void onExchangeFinished(Connection connection) {
    }

    /**
     * A call holds at most one connection; acquiring while one is already set goes to
     * Throws.fail instead of replacing it.
     */
    public void acquireConnection(Connection connection) {
        RealCall realCall = this.call;
        if (realCall.connection == null) {
            realCall.connection = connection;
            // The call is also recorded in the connection's calls list together with its
            // timeoutCallStackTrace.
            connection.calls.add(new CallReference(realCall, realCall.timeoutCallStackTrace));
            return;
        }
        Throws.fail("Check failed.");
    }

    public void onConnectionAcquired(Connection connection) {
    }

    public void onConnectionReleased(Connection connection) {
    }

    public Socket socket() {
        return this.call.socket();
    }

    public final void addListener(ConnectionListener listener) {
        // Listeners are stored on the call itself rather than on this binding.
        this.call.listeners.add(listener);
    }

    public final void removeListener(ConnectionListener listener) {
        this.call.listeners.remove(listener);
    }

    public final Connection connection() {
        return this.call.connection;
    }

    public boolean requiresBody() {
        // Any method other than exactly GET counts as having a body, so POST or HEAD both give
        // true.
        return !Checks.areEqual(this.chain.request.method, "GET");
    }

    public void onResponseHeaders(Connection connection) {
    }

    public void onRequestBodyDone(Connection connection) {
    }

    public void noMoreExchanges() {
    }

    public void cancelConnection() {
    }

    public void onHeaders(String key, List values) {
    }

    public void onProtocol(String value) {
    }

    public void onConnectFailed(RouteFailure failure, IOException exception) {
        // The getClass calls act as null checks, so a null failure or route throws
        // NullPointerException.
        failure.getClass();
        failure.route.getClass();
    }

    public boolean isCanceled() {
        // Reads the call's flag directly without taking the call's lock.
        return this.call.canceled;
    }
}
