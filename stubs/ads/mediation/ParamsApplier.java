// Stand-in for the SDK's request parameter applier.
package ads.mediation;

public interface ParamsApplier {
    void apply(Object params);
}
