/*
 * Turns a tag's id into uppercase hexadecimal text.
 */
package nfc;

import android.nfc.Tag;

/** The serial number that Dart is sent for a tag: its id's bytes in hex. */
public final class NfcTagFormatter {
    private NfcTagFormatter() {
    }

    public static String format(Tag tag) {
        StringBuilder serial = new StringBuilder();
        for (byte b : tag.getId()) {
            // Two digits per byte, read as unsigned: bytes 0x04 and 0xA1 give "04A1", and an empty
            // id gives "".
            serial.append(String.format("%02X", b));
        }
        return serial.toString();
    }
}
