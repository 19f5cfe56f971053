// Stand-in for media3's Extractor: recognizes a stream format and sends its tracks to an output.
package a3;

import java.io.IOException;
import java.util.List;

public interface Extractor {
    boolean sniff(ProbeInput input) throws IOException;

    List getSniffFailureDetails();

    void init(s2.OutputSink output);
}
