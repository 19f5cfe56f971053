// Stand-in for the inbound side of a two-way byte channel: a pipe's reading end.
package de;

import java.io.PipedInputStream;

public class InboundChannel extends PipedInputStream {
}
