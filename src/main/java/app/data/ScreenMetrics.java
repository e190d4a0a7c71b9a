/*
 * Converts the window width to density-independent pixels, subtracting the left and right system
 * bar insets on API 30 and later, and using the display width before that.
 */
package app.data;

import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class ScreenMetrics {
   private final Context context;


    public ScreenMetrics(Context context) {
        this.context=context;
    }

    // Usable window width in dp, excluding the system bar insets where available
    public final int getWidthDp() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager windowManager = context.getSystemService(WindowManager.class);
            WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
            WindowInsets insets = metrics.getWindowInsets();
            Insets systemBarInsets = insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            int insetsWidth = systemBarInsets.left + systemBarInsets.right;
            // Example: bounds 2340 px wide with a 126 px bar on one side leave 2214 px.
            width = metrics.getBounds().width() - insetsWidth;

        } else {
            // Fallback for older versions (no system bar adjustment)
            width = displayMetrics.widthPixels;
        }

        // Dividing by density and casting truncates: 1080 px at density 2.625 is 411.43, returned
        // as 411.
        return (int) (width / displayMetrics.density);
    }


}
