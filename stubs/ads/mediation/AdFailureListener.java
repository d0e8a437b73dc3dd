// Stand-in for the SDK's ad failure listener.
package ads.mediation;

public interface AdFailureListener {
    void dispatch(AdErrorParcel error);
}
