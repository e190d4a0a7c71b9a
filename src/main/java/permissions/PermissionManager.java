package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage access for saving into the shared Pictures folder. Before Android 11 that takes
 * WRITE_EXTERNAL_STORAGE; from Android 11 on an app may add its own files there without it.
 */
public class PermissionManager {

    /**
     * Lets onRequestPermissionsResult in the activity tell this request apart from others.
     */
    private static final int REQUEST_CODE = 101;

    private final Activity activity;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when the download may go ahead now; otherwise asks for the permission and returns false.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The answer arrives later in the activity's onRequestPermissionsResult, so the download
        // must be started again from there.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        return false;
    }
}
