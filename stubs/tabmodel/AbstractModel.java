// Stand-in for the tab switcher library's model interface: its listener type.
package tabmodel;

public interface AbstractModel {
    interface Listener {
        void onAddTabButtonVisibilityChanged(boolean visible);
    }
}
