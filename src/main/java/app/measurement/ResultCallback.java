package app.measurement;

import android.os.Bundle;

/**
 * Receives a service answer as a bundle, or null when there is none.
 */
interface ResultCallback {
    /**
     * A null result means there is no answer; implementations must handle it.
     */
    void onResult(Bundle result);
}
