// Stand-in for the lifecycle owner interface.
package z0;

public interface e_2 {
}
