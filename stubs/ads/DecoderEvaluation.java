// Stand-in for the player's decoder reuse evaluation: passed along with a format.
package ads;

public class DecoderEvaluation {
}
