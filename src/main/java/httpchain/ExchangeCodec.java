package httpchain;

/** Writes a request and reads its response in one HTTP version's framing. */
public interface ExchangeCodec {
}
