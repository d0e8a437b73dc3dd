// Stand-in for the SDK's local ad load listener: told of a failure like any failure listener.
package ads.mediation;

public interface AdLoadListener extends AdFailureListener {
}
