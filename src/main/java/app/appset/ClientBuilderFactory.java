package app.appset;

import F2.h_2;

import android.content.Context;
import android.os.Looper;

final class ClientBuilderFactory extends E2.a_2.a_3 {
    @Override
    public final E2.a_2.f_2 b(Context context, Looper looper, G2.d_2 clientSettings, Object options, F2.c_2 connectionCallbacks, h_2 onConnectionFailedListener) {
        E2.a_2.d_2.a_3 settings = (E2.a_2.d_2.a_3) options;
        return new P2.d_2(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
