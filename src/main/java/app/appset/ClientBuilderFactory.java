/*
 * Builder that the Api registered by AppSetClient uses to create its connection client. Each call
 * makes a new AppSetGmsClient from the given looper, settings and connection listeners; the
 * options argument is not passed on.
 */
package app.appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class ClientBuilderFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        return new AppSetGmsClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
