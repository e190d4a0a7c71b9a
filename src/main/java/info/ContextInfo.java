package info;

import android.content.Context;

/**
 * What the measurement configuration records of the calling context.
 */
public final class ContextInfo {
    private ContextInfo() {
    }

    /**
     * The package name of the context.
     */
    public static String from(Context context) {
        // Only the package name is taken from the context.
        return context.getPackageName();
    }
}
