/*
 * Connects the manager to the measurement service and sends it the startup configuration. The
 * manager first decides whether origin, tag and its log tag are passed on or replaced by null. A
 * service is then created from the context and stored on the manager. If none comes back, a
 * warning is logged and initialization stops. Otherwise the local and remote versions of the
 * measurement dynamite module are read and packed with the params into a DynamiteConfig. That
 * config is sent to the service's initialize together with the inherited timestamp.
 */
package app.measurement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import info.ContextInfo;

final class InitializeTask extends ServiceTask {
    final MeasurementManager service;
    final String origin;
    final String tag;
    final Context context;
    final Bundle params;

    InitializeTask(MeasurementManager service, String origin, String tag, Context context, Bundle params) {
        super(service, true);
        this.service = service;
        this.origin = origin;
        this.tag = tag;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void execute() {
        try {
            String passedTag;
            String passedOrigin;
            String logTag;
            // The manager's check on origin and tag decides all three values together, so either
            // all are forwarded or all are null.
            if (MeasurementManager.shouldUseArguments(this.service, this.origin, this.tag)) {
                passedTag = this.tag;
                passedOrigin = this.origin;
                logTag = MeasurementManager.getLogTag(this.service);
            } else {
                passedTag = null;
                passedOrigin = null;
                logTag = null;
            }

            Preconditions.checkNotNull(this.context);
            // The created service must be stored before the null check below, because every later
            // task reads it back through getService.
            MeasurementManager.setService(this.service, this.service.createService(this.context, true));
            if (MeasurementManager.getService(this.service) == null) {
                Log.w(MeasurementManager.getLogTag(this.service), "Failed to connect to measurement client.");
            } else {
                int localVersion = DynamiteModule.getLocalVersion(this.context, "com.google.android.gms.measurement.dynamite");
                int remoteVersion = DynamiteModule.getRemoteVersion(this.context, "com.google.android.gms.measurement.dynamite");
                // The config gets the higher of the two versions plus a flag saying whether remote
                // is older; for local 5 and remote 3 that gives 5 and true.
                int maxVersion = Math.max(localVersion, remoteVersion);
                DynamiteConfig config = new DynamiteConfig(61000L, maxVersion, remoteVersion < localVersion, logTag, passedOrigin, passedTag, this.params, ContextInfo.from(this.context));
                Preconditions.checkNotNull(MeasurementManager.getService(this.service)).initialize(ObjectWrapper.wrap(this.context), config, this.timestamp);
            }
        } catch (Exception e) {
            // Any exception, including a NullPointerException from checkNotNull, is caught here
            // and handed to the manager rather than thrown to the caller.
            MeasurementManager.handleException(this.service, e, true, false);
        }

    }
}
