// Stand-in for the ad player's video event dispatcher: holds the player host it reports to.
package ads;

public class VideoEventDispatcher {
    public Object listener;
}
