/*
 * Typed proxy for the app set service. getAppSetId writes the request and then the callback binder
 * after the interface token and sends one transaction, so the answer arrives later on the callback
 * rather than in the reply.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.appset.zza;
import com.google.android.gms.internal.appset.zzc;

public final class AppSetServiceClient extends AppSetBinderProxy implements IInterface {
    AppSetServiceClient(IBinder binder) {
        super(binder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    public final void getAppSetId(zza request, AppSetIdCallback callback) {
        Parcel p = this.obtainRequestParcel();
        zzc.zzb(p, request);
        zzc.zzc(p, callback);
        this.transactAndReadException(1, p);
    }
}
