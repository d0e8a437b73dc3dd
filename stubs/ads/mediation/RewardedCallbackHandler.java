// Stand-in for the SDK's rewarded callback binder: incoming calls reach its owner's listener.
package ads.mediation;

public final class RewardedCallbackHandler extends RewardedCallbackStub {
    public final Owner owner;

    public RewardedCallbackHandler(Owner owner) {
        this.owner = owner;
    }

    public static final class Owner {
        public final Listener listener;

        public Owner(Listener listener) {
            this.listener = listener;
        }
    }

    public interface Listener {
        void onSuccess();

        void onFailure(int code, String message);

        void onFailureWithError(AdErrorParcel error);
    }
}
