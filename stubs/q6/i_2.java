// Stand-in for the ad load error.
package q6;

public class i_2 {
}
