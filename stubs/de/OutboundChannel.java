// Stand-in for the outbound side of a two-way byte channel: a pipe's writing end.
package de;

import java.io.PipedOutputStream;

public class OutboundChannel extends PipedOutputStream {
}
