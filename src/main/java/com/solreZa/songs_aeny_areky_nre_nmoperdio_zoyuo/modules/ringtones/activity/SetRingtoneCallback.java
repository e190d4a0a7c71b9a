/*
 * Reports the custom-ringtone result with fixed string resources from the activity; only the
 * failure text carries extra detail.
 */
package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.ringtones.activity;

import results.RingtoneResult;

import listeners.RingtoneSetListener;

import com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.R;

import android.widget.Toast;

class SetRingtoneCallback implements RingtoneSetListener {

    final CustomRingtonesActivity activity;

    @Override
    public void onSuccess(RingtoneResult message) {
        Toast.makeText(activity.getBaseContext(),
                activity.getString(R.string.setSuccess_),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String msg) {
        // The repository's message is appended to the failure text, and the result object passed
        // on success goes unused.
        Toast.makeText(activity.getBaseContext(),
                activity.getString(R.string.setFailure_) + msg,
                Toast.LENGTH_SHORT).show();
    }

    SetRingtoneCallback(CustomRingtonesActivity activity) {
        this.activity = activity;
    }

}
