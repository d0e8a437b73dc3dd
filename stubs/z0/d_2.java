// Stand-in for the lifecycle observer marker interface.
package z0;

public interface d_2 {
}
