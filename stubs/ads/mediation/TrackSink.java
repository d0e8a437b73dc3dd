// Stand-in for the player library's track output: format, sample bytes and metadata.
package ads.mediation;

import app.player.TrackFormat;

public interface TrackSink {
    void setFormat(TrackFormat format);

    void sampleData(byte[] data, int length);

    void writeSampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
