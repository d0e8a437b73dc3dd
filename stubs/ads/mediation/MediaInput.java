// Stand-in for the player library's extractor input: reads bytes, -1 at the end.
package ads.mediation;

import java.io.IOException;

public interface MediaInput {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
