package app.appset;

import A2.f_2;
import P2.c_2;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class AppSetIdCallbackStub extends RemoteBinderStub implements AppSetIdCallback {
    public AppSetIdCallbackStub() {
        super("com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            Status status = (Status) c_2.a(data, Status.CREATOR);
            f_2 response = (f_2) c_2.a(data, f_2.CREATOR);
            this.onResult(status, response);
            return true;
        }
        return false;
    }
}
