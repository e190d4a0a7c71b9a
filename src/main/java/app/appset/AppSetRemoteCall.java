/*
 * Body of the remote call that AppSetClient queues. It takes the bound service from the
 * AppSetGmsClient and sends an app set ID request. The service's reply then completes the task
 * source through a ResultCallback.
 */
package app.appset;

import android.os.RemoteException;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetRemoteCall implements RemoteCall {
    public final AppSetClient client;

    public AppSetRemoteCall(AppSetClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        AppSetClient localClient = this.client;
        // The framework passes the client and the task completion source as plain Objects, so they
        // are cast here.
        AppSetGmsClient apiClient = (AppSetGmsClient) client;
        TaskCompletionSource source = (TaskCompletionSource) taskSource;
        apiClient.getService().getAppSetId(new zza(null, null), new ResultCallback(localClient, source));
    }
}
