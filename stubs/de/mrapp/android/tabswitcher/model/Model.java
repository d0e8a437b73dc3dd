// Stand-in for the tab switcher library's model interface: its listener type.
package de.mrapp.android.tabswitcher.model;

public interface Model {
    /**
     * Only this callback is declared here, while the library's Model.Listener declares many more.
     */
    interface Listener {
        void onAddTabButtonVisibilityChanged(boolean visible);
    }
}
