// Stand-in for the SDK's ad view consumer.
package ads;

public interface AdViewConsumer {
    void accept(Object adView);
}
