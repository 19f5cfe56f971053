// Stand-in for media3's SampleQueue: a track output that queues samples.
package s2;

/**
 * Empty here; media3's SampleQueue stores and reads back samples.
 */
public class SampleQueue implements a3.TrackOutput {
}
