// Stand-in for media3's internal player: the analytics collector its events go to.
package player;

public class PlayerInternal {
    public final analytics.EventCollector analyticsCollector;

    public PlayerInternal(analytics.EventCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
