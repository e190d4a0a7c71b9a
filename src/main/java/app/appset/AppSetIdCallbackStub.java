/*
 * Binder stub that receives the service's reply callback. Transaction code 1 carries a Status
 * followed by the response, which are read and passed to onResult; any other code is reported as
 * unhandled.
 */
package app.appset;

import android.os.Parcel;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub extends RemoteBinderStub implements AppSetIdCallback {
    public AppSetIdCallbackStub() {
        super("com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // The status must be read before the response because the two sit one after the other
            // in the parcel.
            Status status = com.google.android.gms.internal.appset.zzc.zza(data, Status.CREATOR);
            zzc response = com.google.android.gms.internal.appset.zzc.zza(data, zzc.CREATOR);
            this.onResult(status, response);
            return true;
        }
        return false;
    }
}
