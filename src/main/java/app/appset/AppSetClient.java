/*
 * GoogleApi client that asks Play services for the app set ID through the binder service.
 * getAppSetIdInfo first checks the installed Play services version. When the version is high
 * enough, it queues a read call whose body is an AppSetRemoteCall; otherwise it returns a task
 * that has already failed. The static Api ties ClientBuilderFactory to this client, so the
 * framework builds an AppSetGmsClient when it connects.
 */
package app.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetClient extends GoogleApi implements AppSetIdClient {
    /**
     * The key, builder and Api are created once in the static block, in that order, because the
     * Api constructor takes the other two.
     */
    private static final Api.ClientKey CLIENT_KEY;
    private static final Api.AbstractClientBuilder CLIENT_BUILDER;
    private static final Api API;

    static {
        CLIENT_KEY = new Api.ClientKey();
        CLIENT_BUILDER = new ClientBuilderFactory();
        API = new Api("AppSet.API", CLIENT_BUILDER, CLIENT_KEY);
    }

    private final Context context;
    private final GoogleApiAvailabilityLight availability;

    AppSetClient(Context context, GoogleApiAvailabilityLight availability) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // Call the service only when Play services meets the minimum version
        if (availability.isGooglePlayServicesAvailable(context, 212800000) == ConnectionResult.SUCCESS) {
            return doRead(com.google.android.gms.common.api.internal.TaskApiCall.builder()
                    .setFeatures(zze.zza)
                    .run(new AppSetRemoteCall(this))
                    .setAutoResolveMissingFeatures(false)
                    .setMethodKey(27601)
                    .build());
        }
        // API_NOT_CONNECTED has the value 17, which is one of the codes AppSetIdProvider routes to
        // its local fallback.
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
