// Stand-in for the ad client API: the handle the ad manager is created through.
package ads.mediation;

public final class ClientApi {
}
