package app.appset;

import D2.h_2;

import android.content.Context;

import com.google.android.gms.common.api.Status;

public final class AppSetClient extends E2.d_2 implements A2.b_2 {
    private static final E2.a_2.g_2 CLIENT_KEY;
    private static final E2.a_2.a_3 CLIENT_BUILDER;
    private static final E2.a_2 API;

    static {
        CLIENT_KEY = new E2.a_2.g_2();
        CLIENT_BUILDER = new ClientBuilderFactory();
        API = new E2.a_2("AppSet.API", CLIENT_BUILDER, CLIENT_KEY);
    }

    private final Context context;
    private final h_2 availability;

    AppSetClient(Context context, h_2 availability) {
        // All clients share one API instance built once in the static block.
        super(context, API, E2.a_2.d_2.a, E2.d_2.a_2.c);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Y2.i_2 a() {
        // Call the service only when Play services meets the minimum version
        if (availability.h(context, 212800000) == 0) {
            return e(com.google.android.gms.common.api.internal.c_2.a()
                    .d(A2.h_2.a)
                    .b(new AppSetRemoteCall(this))
                    .c(false)
                    .e(27601)
                    .a());
        }
        return Y2.l_2.b(new E2.b_2(new Status(17)));
    }
}
