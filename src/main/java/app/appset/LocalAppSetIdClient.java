package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Serves the app set ID where Google Play services cannot: an ID made on this device, kept in the
 * app's preferences and used again until it has gone unused for longer than its lifetime.
 */
final class LocalAppSetIdClient implements AppSetIdClient {
    private static final String PREFERENCES = "app_set_id_storage";
    private static final String KEY_ID = "app_set_id";
    private static final String KEY_LAST_USED = "app_set_id_last_used_time";
    // 390 days after its last use the ID expires.
    private static final long LIFETIME_MILLIS = 33696000000L;
    /**
     * There is one instance per process, so the daily timer is started only once.
     */
    private static LocalAppSetIdClient instance;

    private final Context context;
    /**
     * A single worker thread runs loads one at a time, so two calls cannot both make a new ID.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    private LocalAppSetIdClient(Context context) {
        this.context = context;
        // Looks once a day whether the stored ID has expired, and clears it if so.
        timer.scheduleAtFixedRate(new TimeoutRunnable(this), 0L, 86400L, TimeUnit.SECONDS);
    }

    static synchronized LocalAppSetIdClient getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, so the singleton keeps no activity alive.
            instance = new LocalAppSetIdClient(context.getApplicationContext());
        }
        return instance;
    }

    Context getContext() {
        return context;
    }

    /**
     * The time after which the stored ID expires, or -1 when no ID has been used.
     */
    long getDeadline() {
        long lastUsed = preferences(context).getLong(KEY_LAST_USED, -1L);
        // For example, a last use at 1,000 ms gives a deadline of 33,696,001,000.
        return lastUsed == -1L ? -1L : lastUsed + LIFETIME_MILLIS;
    }

    static void clearAppSetId(Context context) {
        // commit writes at once, and with both keys gone getDeadline returns -1.
        preferences(context).edit().remove(KEY_ID).remove(KEY_LAST_USED).commit();
    }

    @Override
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        worker.execute(() -> load(source));
        return source.getTask();
    }

    private void load(TaskCompletionSource<AppSetIdInfo> source) {
        String id = preferences(context).getString(KEY_ID, null);
        long now = DefaultClock.getInstance().currentTimeMillis();
        try {
            // A stored ID with no last-used time has a deadline of -1, so it is replaced too.
            if (id == null || now > getDeadline()) {
                id = UUID.randomUUID().toString();
                // The ID is written before the time. If the time write then fails, the task fails
                // but the new ID stays.
                commit(preferences(context).edit().putString(KEY_ID, id), "Failed to store the app set ID.");
            }
            // Every read renews the last-used time, so the lifetime counts from the latest use.
            commit(preferences(context).edit().putLong(KEY_LAST_USED, now), "Failed to store the app set ID last used time.");
        } catch (AppSetIdException e) {
            source.setException(e);
            return;
        }
        source.setResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }

    private static void commit(SharedPreferences.Editor editor, String failure) throws AppSetIdException {
        // commit returns false when the write fails, and that becomes the task's exception.
        if (!editor.commit()) {
            throw new AppSetIdException(failure);
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
