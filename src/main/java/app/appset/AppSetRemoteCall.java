package app.appset;

public final class AppSetRemoteCall implements F2.i_2 {
    public final AppSetClient client;

    public AppSetRemoteCall(AppSetClient client) {
        this.client = client;
    }

    /**
     * The framework passes the connected client and the task source to complete; the result
     * arrives later through ResultCallback.
     */
    @Override
    public final void a(Object client, Object taskSource) {
        AppSetClient localClient = this.client;
        G2.c_2 apiClient = (P2.d_2) client;
        Y2.j_2 source = (Y2.j_2) taskSource;
        ((AppSetServiceClient) apiClient.D()).getAppSetId(new A2.d_2(null, null), new ResultCallback(localClient, source));
    }
}
