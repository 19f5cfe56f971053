// Stand-in for okio's Socket: a source to read and a sink to write.
package ce;

public interface Socket {
    Source getDataSource();

    Sink getSink();
}
