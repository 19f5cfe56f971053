// Stand-in for media3's UnrecognizedInputFormatException: no extractor read the stream; carries the sniff failures.
package s2;

public final class UnrecognizedStreamException extends v1.ParserException {
    public final w8.BuiltList sniffFailures;

    public UnrecognizedStreamException(String message, w8.BuiltList sniffFailures) {
        // No URI is kept, unlike media3.
        super(message, null);
        this.sniffFailures = sniffFailures;
    }
}
