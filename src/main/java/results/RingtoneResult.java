package results;

import android.net.Uri;

/**
 * The outcome of a RingtoneRepository call: the stored sound's address (null when nothing was
 * stored) and a message.
 */
public class RingtoneResult {
    public final Uri uri;
    public final String message;

    /**
     * Both fields are final; each call builds a new result.
     */
    public RingtoneResult(Uri uri, String message) {
        this.uri = uri;
        this.message = message;
    }
}
