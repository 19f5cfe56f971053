/*
 * Holds two untyped, mutable references that callers set and read directly.
 */
package app.messages;

/**
 * The two channels of one conversation: the inbound one is read, the outbound one written.
 */
public class MessageHolder {
    public Object inbound;
    public Object outbound;
}
