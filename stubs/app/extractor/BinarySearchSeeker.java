// Stand-in for the player library's binary-search seeker: its converter type.
package app.extractor;

public class BinarySearchSeeker {
    public interface TimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
