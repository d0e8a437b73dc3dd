// Stand-in for the ad client registry: holds the client API.
package ads.mediation;

public final class fi {
    public static final fi f = new fi();
    public final di b = new di();
}
