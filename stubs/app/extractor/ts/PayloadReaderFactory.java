// Stand-in for the player library's TS payload reader factory: built with its flags.
package app.extractor.ts;

public final class PayloadReaderFactory {
    public PayloadReaderFactory(int flags) {
    }
}
