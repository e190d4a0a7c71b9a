package listeners;

/**
 * Told by ConnectivityWatcher about the network and the ad container.
 */
public interface ConnectivityCallback {
    // Internet is available.
    void showAdContainer();

    // No internet-capable network.
    void hideAdContainer();

    // The ad container got a child.
    void enableAds();

    // The ad container lost its last child.
    void disableAds();

    // The ad container reached the minimum height.
    void onAdReady();

    // The ad container has zero height.
    void onAdFailed();
}
