/*
 * Binds the ad sheet layout: an action button and a progress bar under a LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

/**
 * View binding for layout/ad_sheet.
 */
public final class AdSheetBinding {
    private final LinearLayout rootView;
    public final Button actionButton;
    public final ProgressBar progressView;

    private AdSheetBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.actionButton = rootView.findViewById(R.id.action_button);
        this.progressView = rootView.findViewById(R.id.progress_view);
    }

    public static AdSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params while
        // inflate still returns the LinearLayout itself; attaching here would return parent
        // instead.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.ad_sheet, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdSheetBinding(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
