package requests;

/**
 * The ad unit and the request text of one ad load, handed to the load events.
 */
public final class AdRequestInfo {
    public final String adUnitId;
    public final String request;

    /**
     * Both fields are final, so one info describes exactly one load.
     */
    public AdRequestInfo(String adUnitId, String request) {
        this.adUnitId = adUnitId;
        this.request = request;
    }
}
