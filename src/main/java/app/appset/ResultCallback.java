/*
 * Completes the AppSetClient task from the service's callback. A successful status sets an
 * AppSetIdInfo built from the response; any other status fails the task with an ApiException
 * carrying that status.
 */
package app.appset;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class ResultCallback extends AppSetIdCallbackStub {
    final TaskCompletionSource<AppSetIdInfo> taskSource;

    ResultCallback(AppSetClient client, TaskCompletionSource<AppSetIdInfo> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status, zzc response) {
        // A null response gives a null result instead of an AppSetIdInfo.
        TaskUtil.setResultOrApiException(status, response != null ? new AppSetIdInfo(response.zzb(), response.zza()) : null, this.taskSource);
    }
}
