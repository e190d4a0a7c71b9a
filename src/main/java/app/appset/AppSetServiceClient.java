package app.appset;

import A2.d_2;
import P2.c_2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AppSetServiceClient extends AppSetBinderProxy implements IInterface {
    AppSetServiceClient(IBinder binder) {
        super(binder, "com.google.android.gms.appset.internal.IAppSetService");
    }

    /**
     * Writes the request then the callback binder; the order must match what the service reads.
     */
    public final void getAppSetId(d_2 request, AppSetIdCallback callback) {
        Parcel p = this.obtainRequestParcel();
        c_2.b(p, request);
        c_2.c(p, callback);
        this.transactAndReadException(1, p);
    }
}
