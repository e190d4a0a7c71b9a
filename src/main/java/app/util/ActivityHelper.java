/*
 * Helpers bound to one Activity: time formatting, matching names against string-array resources,
 * and checking asset folders for image and song files. It also keeps a per-key "rated today" flag
 * in shared preferences as a yyyy-MM-dd date, and starts intents for the link, the developer page,
 * the store listing and sharing. saveRateDate and wasRatedToday use the same preference file and
 * the same todayDate format, so the check is a plain string comparison.
 */
package app.util;

import prefs.PreferenceName;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ActivityHelper {
    Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Minutes are whole minutes and seconds are the remainder. For example, 125000 ms gives 2
     * minutes and 125 - 120 = 5 seconds, printed as "02:05". Minute counts above 99 print with
     * more than two digits.
     */
    public String formatTime(int milliseconds) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        return String.format("%02d:%02d",
                timeUnit.toMinutes(milliseconds),
                timeUnit.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(milliseconds)));
    }

    /**
     * Suffix match against every entry in the array; an empty array gives false.
     */
    public boolean endsWithArrayItem(int arrRes, String name) {
        String[] array = activity.getResources().getStringArray(arrRes);
        for (String txt : array) {
            if (name.endsWith(txt)) {
                return true;
            }
        }
        return false;
    }

    public String todayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * True only when the date saved under the key equals today's date in the default locale and
     * time zone; a missing key gives false.
     */
    public boolean wasRatedToday(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PreferenceName.SHARED_PREFERENCES_RATE.getValue(), Context.MODE_PRIVATE);
        String dateLiked = prefs.getString(key, null);

        if (dateLiked != null) {
            return todayDate().equals(dateLiked);
        }

        return false;
    }

    /**
     * Lists the image folder and accepts the name only if it equals folder + "/" + a listed file
     * whose name ends with an image extension. For example, with folder "img", the name
     * "img/a.png" matches a listed "a.png". A folder that cannot be read counts as no match.
     */
    public boolean isImageAsset(String name) {
        try {
            String folder = activity.getResources().getString(R.string.images_folder);
            String[] list = activity.getAssets().list(folder);
            if (list != null) {
                for (String file : list) {
                    if (endsWithArrayItem(R.array.image_extensions, file) &&
                            name.equals(folder + "/" + file)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            // nothing to do
        }

        return false;
    }

    /**
     * Same check as isImageAsset, but against the songs folder and the song extensions.
     */
    public boolean isSongAsset(String name) {
        try {
            String folder = activity.getResources().getString(R.string.songs_folder);
            String[] list = activity.getAssets().list(folder);
            if (list != null) {
                for (String file : list) {
                    if (endsWithArrayItem(R.array.song_extensions, file) &&
                            name.equals(folder + "/" + file)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            // nothing to do
        }

        return false;
    }


    /**
     * If no app can handle the URL, ActivityNotFoundException reaches the caller.
     */
    public void openLink() {
        String link = activity.getString(R.string.linkUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        activity.startActivity(intent);
    }

    /**
     * When no app can open the URL, the exception is swallowed and nothing happens.
     */
    public void openDeveloperPage() {
        try {
            Intent browserIntent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(activity.getString(R.string.developerPageUrl))
            );
            activity.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            // noop
        }
    }

    /**
     * Tries the store app's market URI first, then falls back to the web URL built from
     * storeUrlPrefix. If that also has no handler, the exception reaches the caller.
     */
    public void openStoreListing() {
        final String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)
                    )
            );
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse(
                                    activity.getString(R.string.storeUrlPrefix) + appPackageName
                            )
                    )
            );
        }
    }

    /**
     * replaceAll treats each entry as a regular expression, so a "." matches any character; for
     * example, the entry ".mp3" also strips "xmp3". Surrounding whitespace is trimmed afterwards.
     */
    public String removeArrayItems(int arrRes, String name) {
        String noIndex = name;
        String[] array = activity.getResources().getStringArray(arrRes);
        for (String txt : array) {
            noIndex = noIndex.replaceAll(txt, "");
        }

        return noIndex.trim();
    }

    /**
     * Records today's date under the key. apply writes in the background, and a later
     * wasRatedToday with the same key on the same day returns true.
     */
    public  void saveRateDate(Context context, String key) {
        SharedPreferences.Editor preferencesEditor = context.getSharedPreferences(
                PreferenceName.SHARED_PREFERENCES_RATE.getValue(),
                Context.MODE_PRIVATE
        ).edit();
        preferencesEditor.putString(key, todayDate());
        preferencesEditor.apply();
    }

    /**
     * The share text is shareText followed by the web store URL for this package, shown in a
     * chooser titled shareChooserTitle.
     */
    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        String shareSubject = activity.getString(R.string.shareSubject);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);

        String packageName = activity.getString(R.string.storeUrlPrefix) + activity.getPackageName();
        String shareBody = activity.getString(R.string.shareText) + packageName;
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.shareChooserTitle)));
    }
}
