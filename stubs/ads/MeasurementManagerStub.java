// Stand-in for the measurement manager's binder stub: its interface name and version.
package ads;

public final class MeasurementManagerStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.measurement.IMeasurementManager";
    public static final int version = 1;
}
