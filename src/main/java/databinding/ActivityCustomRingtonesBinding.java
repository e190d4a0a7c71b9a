/*
 * Wraps the ringtone screen's layout: inflate builds the view tree, and the private constructor
 * looks up each child once. The children are exposed as final fields, so callers skip repeated
 * findViewById calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;
import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.common.audiovisualize.CircleBarVisualizer;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * View binding for layout/activity_custom_ringtones.
 */
public final class ActivityCustomRingtonesBinding {
    /**
     * The LinearLayout at the top of the layout, which getRoot returns.
     */
    private final LinearLayout rootView;
    public final ImageView closeButton;
    public final ImageView favoriteButton;
    public final TextView titleView;
    public final TextView artistView;
    public final ImageView coverImage;
    public final CircleBarVisualizer visualizer;
    public final CircularSeekBar seekBar;
    public final ImageView pauseIndicator;
    public final TextView timeText;
    public final TextView actionLabel;
    /**
     * Typed only as View, so using anything beyond View methods needs a cast.
     */
    public final View ringtoneButton;

    /**
     * Each lookup searches below the root by ID, and an ID absent from the layout leaves its field
     * null.
     */
    private ActivityCustomRingtonesBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.favoriteButton = rootView.findViewById(R.id.favorite_button);
        this.titleView = rootView.findViewById(R.id.title_view);
        this.artistView = rootView.findViewById(R.id.artist_view);
        this.coverImage = rootView.findViewById(R.id.cover_image);
        this.visualizer = rootView.findViewById(R.id.visualizer);
        this.seekBar = rootView.findViewById(R.id.seek_bar);
        this.pauseIndicator = rootView.findViewById(R.id.pause_indicator);
        this.timeText = rootView.findViewById(R.id.time_text);
        this.actionLabel = rootView.findViewById(R.id.action_label);
        this.ringtoneButton = rootView.findViewById(R.id.ringtone_button);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must attach getRoot itself. The
     * cast requires the layout's top view to be a LinearLayout.
     */
    public static ActivityCustomRingtonesBinding inflate(LayoutInflater inflater) {
        return new ActivityCustomRingtonesBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_custom_ringtones, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
