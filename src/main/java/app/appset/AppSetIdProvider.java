package app.appset;

import D2.h_2;

import android.content.Context;

public final class AppSetIdProvider implements A2.b_2 {
    private final A2.b_2 client;
    private final A2.b_2 fallbackProvider;

    public AppSetIdProvider(Context context) {
        h_2 availability = h_2.f();
        client = new AppSetClient(context, availability);
        fallbackProvider = P2.l_2.d(context);
    }

    @Override
    public final Y2.i_2 a() {
        // Only failed tasks are inspected; successful or cancelled ones pass through unchanged.
        return client.a().g(task -> {
            if (!task.m() && !task.k()) {
                Exception exception = task.i();
                if (exception instanceof E2.b_2) {
                    int errorCode = ((E2.b_2) exception).b();
                    // These status codes are served by the fallback provider
                    if (errorCode == 43001 || errorCode == 43002 || errorCode == 43003 || errorCode == 17) {
                        return fallbackProvider.a();
                    }

                    if (errorCode == 43000) {
                        return Y2.l_2.b(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    }

                    if (errorCode == 15) {
                        return Y2.l_2.b(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                }
            }

            // Other failures, including non-status exceptions, are returned as they are.
            return task;
        });
    }
}
