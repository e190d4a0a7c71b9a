package com.solreZa.songs_aeny_areky_nre_nmoperdio_zoyuo.modules.ringtones.activity;

import results.RingtoneResult;

import listeners.RingtoneSetListener;

import core.Strings;

import android.widget.Toast;

/**
 * Shows a toast with the outcome of setting a custom ringtone file.
 */
class SetRingtoneCallback implements RingtoneSetListener {

    final CustomRingtonesActivity activity;

    @Override
    public void onSuccess(RingtoneResult message) {
        Toast.makeText(activity.getBaseContext(),
                activity.getString(Strings.setSuccess_),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String msg) {
        // The failure text from the repository is appended directly after the fixed message.
        Toast.makeText(activity.getBaseContext(),
                activity.getString(Strings.setFailure_) + msg,
                Toast.LENGTH_SHORT).show();
    }

    SetRingtoneCallback(CustomRingtonesActivity activity) {
        this.activity = activity;
    }

}
