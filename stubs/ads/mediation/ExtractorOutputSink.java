// Stand-in for the player library's extractor output: takes the seek map.
package ads.mediation;

public interface ExtractorOutputSink {
    void publishSeekMap(BlockSeekMap seekMap);
}
