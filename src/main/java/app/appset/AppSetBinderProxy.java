/*
 * Wraps a remote IBinder for the app set service so subclasses can build a request parcel headed
 * with the service interface token and send it as a blocking transaction. Callers first take a
 * parcel from obtainRequestParcel, write their arguments into it, then hand it to
 * transactAndReadException, which takes ownership of it and recycles it.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppSetBinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected AppSetBinderProxy(IBinder binder, String desc) {
        this.remote = binder;
        this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
    }

    /**
     * Any exception the service wrote into the reply is rethrown by readException, and a
     * RemoteException is rethrown unchecked. Both parcels are recycled in finally, so callers must
     * not touch data after this call.
     */
    protected final void transactAndReadException(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler's flow
            // check.
            throw sneakyThrow(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    protected final Parcel obtainRequestParcel() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(this.descriptor);
        return p;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
