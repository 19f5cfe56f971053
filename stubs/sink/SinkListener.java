// Stand-in for media3's audio sink listener: whether the sink asked for a reset.
package sink;

public class SinkListener {
    public boolean resetRequested;
}
