/*
 * Connects to the Play services app set service through GmsClient, which starts the service by the
 * action below, checks its interface against the descriptor and hands the returned binder to
 * createServiceInterface.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.appset.zze;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * The connection to the app set service in Google Play services; once connected it hands out
 * the AppSetServiceClient that sends the requests.
 */
public final class AppSetGmsClient extends GmsClient<AppSetServiceClient> {
    AppSetGmsClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // 300 is the app set service id.
        super(context, looper, 300, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    protected final AppSetServiceClient createServiceInterface(IBinder binder) {
        // Each connection wraps its binder in a new AppSetServiceClient, which sends the requests.
        return new AppSetServiceClient(binder);
    }

    @Override
    protected final String getServiceDescriptor() {
        // This descriptor must match the interface the service reports, or the binding is not
        // used.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected final String getStartServiceAction() {
        // The action used to bind to the service.
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        // The service is looked up dynamically instead of by a fixed package.
        return true;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zze.zzb;
    }
}
