// Stand-in for the player library's format builder: audio fields, ints -1 when unset.
package ads.mediation;

public class TrackFormatBuilder {
    public String mimeType;
    public int averageBitrate = -1;
    public int peakBitrate = -1;
    public int maxInputSize = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int encoding = -1;
}
