/*
 * Streams PCM WAV data into an ExoPlayer track in chunks of about a tenth of a second. The
 * constructor checks the header and builds the track Format. onSeek publishes the seek map and the
 * format once data bounds are known. seekTo resets the timing state, and repeated readSamples
 * calls then append bytes and emit whole-frame samples timed from the frames written so far.
 */
package ads.mediation;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.extractor.wav.WavHeader;
import com.google.android.exoplayer2.extractor.wav.WavSeekMap;
import com.google.android.exoplayer2.util.Util;

public final class AudioSampleWriter implements WavExtractor.OutputWriter {
    public final WavHeader wavHeader;
    public long baseTimeUs;
    public final int chunkSize;
    public int bufferedBytes;
    public long totalFrames;
    public final ExtractorOutput output;
    public final TrackOutput trackOutput;
    public final Format format;

    public AudioSampleWriter(ExtractorOutput output, TrackOutput trackOutput, WavHeader wavHeader, String mimeType, int encoding) throws ParserException {
        this.output = output;
        this.trackOutput = trackOutput;
        this.wavHeader = wavHeader;
        // Bytes in one frame, holding one sample per channel; for example, 2 channels at 16 bits
        // gives 4.
        int bytesPerFrame = (wavHeader.channelCount * wavHeader.bitsPerSample) / 8;
        int blockSize = wavHeader.blockSize;
        // The seek map and sample slicing treat each block as exactly one frame, so a header whose
        // block size differs is rejected.
        if (blockSize != bytesPerFrame) {
            throw new ParserException("Expected block size: " + bytesPerFrame + "; got: " + blockSize);
        }
        int bytesPerSecond = wavHeader.frameRate * bytesPerFrame;
        int bitrate = bytesPerSecond * 8;
        // Roughly 100 ms of audio per sample, but never less than one frame; for example, 44100 Hz
        // at 4 bytes per frame gives 176400 / 10 = 17640 bytes.
        this.chunkSize = Math.max(bytesPerFrame, bytesPerSecond / 10);
        Format.Builder builder = new Format.Builder();
        builder.mimeType = mimeType;
        builder.averageBitrate = bitrate;
        builder.peakBitrate = bitrate;
        builder.maxInputSize = this.chunkSize;
        builder.channelCount = wavHeader.channelCount;
        builder.sampleRate = wavHeader.frameRate;
        builder.encoding = encoding;
        this.format = new Format(builder);
    }

    @Override
    public final void onSeek(int dataStart, long dataEnd) {
        // Passes 1 as frames per block, which the constructor's block-size check guarantees.
        this.output.publishSeekMap(new WavSeekMap(this.wavHeader, 1, dataStart, dataEnd));
        this.trackOutput.setFormat(this.format);
    }

    @Override
    public final void seekTo(long timeUs) {
        // Later sample times are measured from this position, so the frame count and the buffered
        // bytes start again from zero.
        this.baseTimeUs = timeUs;
        this.bufferedBytes = 0;
        this.totalFrames = 0L;
    }

    @Override
    public final boolean readSamples(ExtractorInput input, long bytesLeft) {
        // Fills the track's pending buffer up to one chunk, without reading past the bytes left in
        // the data section.
        while (bytesLeft > 0 && this.bufferedBytes < this.chunkSize) {
            int bytesToRead = (int) Math.min(this.chunkSize - this.bufferedBytes, bytesLeft);
            int bytesRead = this.trackOutput.sampleData(input, bytesToRead, true);
            // -1 means end of input, so the loop stops and the call reports that the data is
            // finished.
            if (bytesRead == -1) {
                bytesLeft = 0;
            } else {
                this.bufferedBytes += bytesRead;
                bytesLeft -= bytesRead;
            }
        }
        int blockSize = this.wavHeader.blockSize;
        // Only whole frames become a sample; a partial frame stays buffered until a later call
        // completes it.
        int frames = this.bufferedBytes / blockSize;
        if (frames > 0) {
            long startTimeUs = this.baseTimeUs;
            long framesWritten = this.totalFrames;
            long frameRate = this.wavHeader.frameRate;
            // Time offset of the first frame in this sample; for example, 88200 frames already
            // written at 44100 Hz adds 2,000,000 us.
            long offsetUs = Util.scaleLargeTimestamp(framesWritten, 1000000, frameRate);
            long sampleTimeUs = startTimeUs + offsetUs;
            int size = frames * blockSize;
            this.bufferedBytes -= size;
            // Flag 1 marks a key frame; the last argument before null tells the track output how
            // many leftover bytes follow this sample.
            this.trackOutput.writeSampleMetadata(sampleTimeUs, 1, size, this.bufferedBytes, null);
            this.totalFrames += frames;
        }
        // True once the data section is used up, whether it ran out or input ended early.
        return bytesLeft <= 0;
    }
}
