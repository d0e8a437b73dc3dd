// Stand-in for the tab switcher library's Tab under its obfuscated name: the root of the tab types.
package fa;

public abstract class j_2 {
}
