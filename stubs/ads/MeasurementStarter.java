// Stand-in for the ad SDK's measurement starter: the owner of a measurement start task.
package ads;

public class MeasurementStarter {
}
