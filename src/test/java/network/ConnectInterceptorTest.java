/*
 * Runs ConnectInterceptor against a real ServerSocket on loopback. call builds a RealCall, a
 * two-step Chain of ConnectInterceptor then callServer, and the ConnectionFinder that dials the
 * server. Proceeding the chain makes ConnectInterceptor open a connection and an exchange and hand
 * the next chain to callServer, which records it, speaks one HTTP/1.1 request through the
 * exchange's codec streams and returns a fixed Response. The tests then read the call's state and
 * the connection's timeouts, and check the refusals of a second exchange, a second connection, a
 * canceled call and a released call.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import http.Address;
import http.Interceptor;
import http.Request;
import http.Response;

import http1.Http1ExchangeCodec;

import httpchain.Chain;

import streams.BufferedSink;
import streams.BufferedSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The connect step against a plain HTTP/1.1 server on the loopback address. */
public class ConnectInterceptorTest {
    private ServerSocket server;
    private final Response response = new Response();
    private Chain chain;
    private Chain seen;

    @Before
    public void listen() throws IOException {
        // Port 0 picks a free port and the backlog of 1 holds one waiting connection; the 10 s
        // accept timeout makes a test fail instead of hanging when no client connects.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10_000);
    }

    @After
    public void close() throws IOException {
        server.close();
    }

    private final Interceptor callServer = next -> {
        seen = next;
        // The codec is the HTTP/1.1 codec on the connection just opened, so its raw streams are
        // written directly: a request line followed by an empty header block.
        Http1ExchangeCodec codec = (Http1ExchangeCodec) next.exchange.codec;
        codec.streams.sink.write((next.request.method + " / HTTP/1.1\r\n\r\n").getBytes());
        codec.streams.sink.flush();
        // Reading the expected status line shows the exchange's streams are connected to the
        // socket the server accepted.
        assertEquals("HTTP/1.1 204 No Content", new BufferedReader(new InputStreamReader(codec.streams.source)).readLine());
        return response;
    };

    private RealCall call() {
        RealCall call = new RealCall(new Address(server.getInetAddress().getHostAddress(), server.getLocalPort()));
        // Index 0 starts the chain at ConnectInterceptor. The two timeouts, 1500 and 2500, are
        // checked below on the socket and its stream wrappers.
        chain = new Chain(call, Arrays.asList(ConnectInterceptor.INSTANCE, callServer), 0, null, new Request("GET"), 1500, 2500);
        // The finder is given a binding to this call and chain, through which the chosen
        // connection is attached to the call.
        call.connectionFinder = new ConnectionFinder(call.address, new ConnectionBinding(call, null, chain));
        return call;
    }

    @Test
    public void opensTheExchangeOnANewConnectionAndProceeds() throws Exception {
        // The server side runs on its own thread: it accepts one socket, reads the request line,
        // skips headers up to the blank line and answers 204 with no body.
        CompletableFuture<String> requestLine = CompletableFuture.supplyAsync(() -> {
            try (Socket peer = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream()));
                String line = in.readLine();
                while (!in.readLine().isEmpty()) {
                }
                peer.getOutputStream().write("HTTP/1.1 204 No Content\r\n\r\n".getBytes());
                return line;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }, java.util.concurrent.Executors.newSingleThreadExecutor());
        RealCall call = call();

        assertSame(response, chain.proceed(chain.request));
        assertEquals("GET / HTTP/1.1", requestLine.get());
        assertSame(call.exchange, seen.exchange);
        assertSame(call.exchange, call.scopedExchange);
        // The chain handed to callServer, which sits at position 1, has index 2, so each
        // interceptor sees a chain that points past itself.
        assertEquals(2, seen.index);
        assertTrue(call.requestBodyOpen && call.responseBodyOpen);
        Connection connection = call.connection;
        // The 1500 ms timeout reaches both the socket's SO_TIMEOUT and the buffered source's
        // delegate, and the 2500 ms timeout reaches the sink's delegate.
        assertEquals(1500, connection.socket.getSoTimeout());
        assertEquals(1500, ((BufferedSource) connection.socketStreams.source).delegate.timeout().millis);
        assertEquals(2500, ((BufferedSink) connection.socketStreams.sink).delegate.timeout().millis);

        // The first exchange's bodies are still open, so a second one on the same call is refused.
        try {
            ConnectInterceptor.INSTANCE.intercept(seen);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Check failed.", expected.getMessage());
        }
        // The binding holds one connection per call.
        try {
            new ConnectionBinding(call, null, chain).acquireConnection(connection);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Check failed.", expected.getMessage());
        }
        // The socket is closed here so the connection the server thread accepted does not stay
        // open.
        connection.socket.close();
    }

    @Test
    public void aCanceledOrReleasedCallIsRefused() throws Exception {
        RealCall call = call();
        call.canceled = true;
        try {
            chain.proceed(chain.request);
            fail();
        } catch (IOException expected) {
            assertEquals("Canceled", expected.getMessage());
        }
        // The exchange already exists when the cancel is reported, so the connection was opened
        // and must be closed by the test.
        assertNotNull(call.exchange);
        call.connection.socket.close();
        // Accepting and closing the queued connection frees the single backlog slot before the
        // next call connects.
        server.accept().close();

        call = call();
        // With expectMoreExchanges false, a new exchange is refused with the message released.
        call.expectMoreExchanges = false;
        try {
            chain.proceed(chain.request);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("released", expected.getMessage());
        }
    }
}
