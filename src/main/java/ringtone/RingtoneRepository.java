package ringtone;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import kotlin.text.StringsKt;

import listeners.DownloadListener;
import listeners.RingtoneActionListener;
import listeners.RingtoneSetListener;

import results.RingtoneResult;

/**
 * Copies a bundled song (an asset path) into the shared audio folders through MediaStore and makes
 * it the system's ringtone, alarm or notification sound through RingtoneManager.
 */
public class RingtoneRepository {

    private final Activity activity;

    public RingtoneRepository(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when the app may change the system sounds; otherwise the screen where the user allows
     * it is opened and false is returned.
     */
    public boolean canSetRingtone() {
        // canWrite reports the write-settings access that setActualDefaultRingtoneUri needs.
        if (Settings.System.canWrite(activity)) {
            return true;
        }
        // The screen opens for this package only. Its result is not awaited, so the caller must
        // check again once the user comes back.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
        return false;
    }

    /**
     * From Android 10 on the shared folders need no permission; before that the storage
     * permission is asked for and false is returned until it is granted.
     */
    public boolean hasStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Request code 1. The answer arrives in the activity's onRequestPermissionsResult, after
        // which the call has to be repeated.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    public void setAsDefault(String path, RingtoneActionListener listener) {
        setAsSystemSound(path, RingtoneManager.TYPE_RINGTONE, Environment.DIRECTORY_RINGTONES,
                MediaStore.Audio.AudioColumns.IS_RINGTONE, listener);
    }

    public void setAsAlarm(String path, RingtoneActionListener listener) {
        setAsSystemSound(path, RingtoneManager.TYPE_ALARM, Environment.DIRECTORY_ALARMS,
                MediaStore.Audio.AudioColumns.IS_ALARM, listener);
    }

    public void setAsNotification(String path, RingtoneActionListener listener) {
        setAsSystemSound(path, RingtoneManager.TYPE_NOTIFICATION, Environment.DIRECTORY_NOTIFICATIONS,
                MediaStore.Audio.AudioColumns.IS_NOTIFICATION, listener);
    }

    /**
     * Stores the song in the shared Ringtones folder, where the system's ringtone pickers list it,
     * without changing the default sound.
     */
    public void setAsCustomRingtone(String path, RingtoneSetListener listener) {
        try {
            Uri uri = saveToShared(path, Environment.DIRECTORY_RINGTONES,
                    MediaStore.Audio.AudioColumns.IS_RINGTONE);
            // The message is the bare file name. Example: "songs/a.mp3" gives "a.mp3".
            listener.onSuccess(new RingtoneResult(uri, fileName(path)));
        } catch (IOException | SecurityException e) {
            listener.onFailure(e.getMessage());
        }
    }

    /**
     * Copies the song to the shared Music folder.
     */
    public void download(String path, DownloadListener listener) {
        try {
            Uri uri = saveToShared(path, Environment.DIRECTORY_MUSIC,
                    MediaStore.Audio.AudioColumns.IS_MUSIC);
            // onStatus always comes before onSuccess. A failure calls only onFailure.
            listener.onStatus(fileName(path), uri.toString());
            listener.onSuccess();
        } catch (IOException | SecurityException e) {
            listener.onFailure(e.getMessage());
        }
    }

    private void setAsSystemSound(String path, int type, String directory, String flagColumn,
                                  RingtoneActionListener listener) {
        try {
            Uri uri = saveToShared(path, directory, flagColumn);
            // The copy is made first, so a failed copy leaves the old default in place. If this
            // call throws SecurityException, the copied file stays in the shared folder.
            RingtoneManager.setActualDefaultRingtoneUri(activity, type, uri);
            listener.onSuccess();
        } catch (IOException | SecurityException e) {
            listener.onError(new RingtoneResult(null, e.getMessage()));
        }
    }

    private static String fileName(String path) {
        // The text after the last slash. A path without a slash is returned whole.
        return StringsKt.substringAfterLast(path, "/", path);
    }

    /**
     * Adds a MediaStore audio row in the given shared folder, marked with flagColumn, and copies
     * the asset into it.
     */
    private Uri saveToShared(String path, String directory, String flagColumn) throws IOException {
        String name = fileName(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.TITLE, name);
        // The type is guessed from the extension and is null when the extension is not known.
        values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(name));
        // Marks the row as a ringtone, alarm, notification or music, so the matching system lists
        // show it.
        values.put(flagColumn, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 on, the folder is given as a relative path. Earlier versions need an
            // absolute file path in DATA instead.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
        } else {
            File folder = Environment.getExternalStoragePublicDirectory(directory);
            // Creates the shared folder if it is missing, since DATA points at a file inside it.
            folder.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(folder, name).getAbsolutePath());
        }

        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // insert can return null instead of throwing. This turns that into an IOException, so
        // every listener sees one failure path.
        if (uri == null) {
            throw new IOException("MediaStore refused " + name);
        }
        try (InputStream in = activity.getAssets().open(path);
             OutputStream out = resolver.openOutputStream(uri)) {
            // try-with-resources still closes the asset stream when this throws.
            if (out == null) {
                throw new IOException("Cannot write " + uri);
            }
            // Copies in DEFAULT_BUFFER_SIZE chunks until the asset ends.
            ByteStreamsKt.copyTo(in, out, ConstantsKt.DEFAULT_BUFFER_SIZE);
        }
        return uri;
    }
}
