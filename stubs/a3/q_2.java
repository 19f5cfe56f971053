// Stand-in for media3's DiscardingTrackOutput: a track output that keeps nothing.
package a3;

public final class q_2 implements n0_2 {
}
