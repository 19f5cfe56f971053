// Stand-in for media3's SampleQueue: a track output that queues samples.
package s2;

public class z0_2 implements a3.n0_2 {
}
