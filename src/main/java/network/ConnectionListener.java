package network;

/** A plan to connect that a call may cancel. */
public interface ConnectionListener {
}
