/*
 * Reports a repository ringtone action as a toast, showing the success or failure text chosen by
 * the activity when it builds the callback. The error's details are not shown.
 */
package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.ringtones.activity;

import results.RingtoneResult;

import listeners.RingtoneActionListener;

import android.widget.Toast;

class RingtoneActionCallback implements RingtoneActionListener {
    final CustomRingtonesActivity activity;
    final String successMessage;
    final String failureMessage;

    @Override
    public void onError(RingtoneResult error) {
        // Uses the activity's base context, so the toast does not depend on the activity window.
        Toast.makeText(activity.getBaseContext(), failureMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(activity.getBaseContext(), successMessage, Toast.LENGTH_SHORT).show();
    }

    RingtoneActionCallback(CustomRingtonesActivity activity, String successMessage, String failureMessage) {
        this.activity = activity;
        this.successMessage = successMessage;
        this.failureMessage = failureMessage;
    }

}
