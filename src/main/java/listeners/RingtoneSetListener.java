package listeners;

import results.RingtoneResult;

/**
 * Told by RingtoneRepository.setAsCustomRingtone whether the song was stored as a ringtone.
 */
public interface RingtoneSetListener {
    /**
     * The result holds the stored sound's uri, with the file name as message.
     */
    void onSuccess(RingtoneResult result);

    void onFailure(String msg);
}
