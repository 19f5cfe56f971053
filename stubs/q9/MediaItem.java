// Stand-in for a named byte source: its name, and its bytes from a suspending call.
package q9;

public interface MediaItem {
    String getName();

    Object runAsync(p9.ResumeCallback continuation);
}
