// Stand-in for the measurement manager's binder stub: its interface name.
package ads;

public final class MeasurementManagerStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.measurement.IMeasurementManager";
}
