// Stand-in for media3's ExtractorOutput: gives a track output per track, takes the seek map, and is told the tracks ended.
package a3;

public interface t_2 {
    n0_2 z(int id, int type);

    void B(f0_2 seekMap);

    void s();
}
