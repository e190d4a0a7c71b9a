package listeners;

/**
 * Told by RingtoneRepository.download how copying a song to shared storage went.
 */
public interface DownloadListener {
    /**
     * Called after onStatus. A failed copy calls only onFailure.
     */
    void onSuccess();

    // The saved file's name and the address it was stored under.
    void onStatus(String fileName, String uri);

    void onFailure(String msg);
}
