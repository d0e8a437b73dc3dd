// Stand-in for the ad client registry: holds the client API.
package ads.mediation;

public final class ClientApiRegistry {
    public static final ClientApiRegistry INSTANCE = new ClientApiRegistry();
    public final ClientApi clientApi = new ClientApi();
}
