// Stand-in for the ad player's audio event dispatcher: holds the player host it reports to.
package ads;

public class AudioEventDispatcher {
    public Object listener;
}
