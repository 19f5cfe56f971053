/*
 * Captures a host and a payload list so that running it later passes that payload to
 * host.channel.send.
 */
package app.messages;

import java.util.ArrayList;

/** Sends the payload on the host's channel. */
public final class SendTask implements Runnable {
  public final int kind;
  public final HostChannel host;
  public final ArrayList payload;

  public SendTask(HostChannel host, ArrayList payload, int kind) {
    this.kind = kind;
    this.host = host;
    this.payload = payload;
  }

  @Override
  public final void run() {
    // Every kind value, 0 or otherwise, sends the same payload the same way.
    switch (this.kind) {
      case 0:
        this.host.channel.send(this.payload);
        return;
      default:
        this.host.channel.send(this.payload);
        return;
    }
  }
}
