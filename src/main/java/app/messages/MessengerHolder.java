/*
 * Holds one Flutter BinaryMessenger, fixed at construction in a final field.
 */
package app.messages;

import io.flutter.plugin.common.BinaryMessenger;

public final class MessengerHolder {
    public final BinaryMessenger messenger;

    public MessengerHolder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
