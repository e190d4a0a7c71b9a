/*
 * Public entry point for the app set ID. It asks the Play services-backed AppSetClient first. When
 * that task fails with an ApiException, the status code decides among three outcomes: a retry
 * through the local fallback client, a readable error message, or the original task passed
 * through. Successful and cancelled tasks pass through unchanged.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdProvider implements AppSetIdClient {
    private final AppSetIdClient client;
    private final AppSetIdClient fallbackProvider;

    public AppSetIdProvider(Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        client = new AppSetClient(context, availability);
        fallbackProvider = LocalAppSetIdClient.getInstance(context);
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        return client.getAppSetIdInfo().continueWithTask(task -> {
            // Cancelled tasks are left alone, so a cancellation never turns into a fallback
            // lookup.
            if (!task.isSuccessful() && !task.isCanceled()) {
                Exception exception = task.getException();
                if (exception instanceof ApiException) {
                    int errorCode = ((ApiException) exception).getStatusCode();
                    // These status codes are served by the fallback provider
                    if (errorCode == 43001 || errorCode == 43002 || errorCode == 43003 || errorCode == 17) {
                        return fallbackProvider.getAppSetIdInfo();
                    }

                    if (errorCode == 43000) {
                        return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    }

                    if (errorCode == 15) {
                        return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                    }
                }
            }

            // Failures that are not ApiException, and codes not listed above, fall through to here
            // and return the original failed task.
            return task;
        });
    }
}
