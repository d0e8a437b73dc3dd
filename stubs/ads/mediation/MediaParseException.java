// Stand-in for the player library's parser exception: malformed media.
package ads.mediation;

import java.io.IOException;

public class MediaParseException extends IOException {
    public MediaParseException(String message) {
        super(message);
    }
}
