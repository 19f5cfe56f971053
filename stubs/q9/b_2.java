// Stand-in for a named byte source (the other build of the same interface): its name, and its bytes from a suspending call.
package q9;

public interface b_2 {
    String i();

    Object g(p9.ResumeCallback continuation);
}
