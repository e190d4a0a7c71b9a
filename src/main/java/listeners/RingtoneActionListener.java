package listeners;

import results.RingtoneResult;

/**
 * Told by RingtoneRepository whether a song became the default ringtone, alarm or notification sound.
 */
public interface RingtoneActionListener {
    /**
     * The result's uri is null here and message holds the exception text.
     */
    void onError(RingtoneResult error);

    void onSuccess();
}
