package app.appset;

import com.google.android.gms.common.api.Status;

final class ResultCallback extends AppSetIdCallbackStub {
    final Y2.j_2 taskSource;

    ResultCallback(AppSetClient client, Y2.j_2 taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status, A2.f_2 response) {
        // A null response completes the task with a null result alongside the status.
        F2.k_2.a(status, response != null ? new A2.c_2(response.h(), response.a()) : null, this.taskSource);
    }
}
