// Stand-in for the mediation adapter creator: no adapters exist here.
package ads.mediation;

public final class AdapterCreator {
}
