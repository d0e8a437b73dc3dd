// Stand-in for the measurement SDK handle: a type the measurement bridge carries.
package measurementsdk;

public final class MeasurementSdk {
}
