/*
 * Immutable values that MeasurementService.initialize receives. Every field is final and
 * package-private, and the sole constructor sets each one once, so a config cannot change after it
 * is built.
 */
package app.measurement;

import android.os.Bundle;

/**
 * The configuration handed to the measurement service when it is initialized.
 */
final class DynamiteConfig {
    final long clientVersion;
    final int moduleVersion;
    final boolean localModuleNewer;
    final String logTag;
    final String origin;
    final String tag;
    final Bundle params;
    final String contextInfo;

    /**
     * Each argument goes to its field in order, and params keeps the very Bundle that was passed
     * in.
     */
    DynamiteConfig(long clientVersion, int moduleVersion, boolean localModuleNewer, String logTag, String origin, String tag, Bundle params, String contextInfo) {
        this.clientVersion = clientVersion;
        this.moduleVersion = moduleVersion;
        this.localModuleNewer = localModuleNewer;
        this.logTag = logTag;
        this.origin = origin;
        this.tag = tag;
        this.params = params;
        this.contextInfo = contextInfo;
    }
}
