// Stand-in for the low-latency player's render canvas.
package da;

public class PlayCanvas {
}
