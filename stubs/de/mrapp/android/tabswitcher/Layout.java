// Stand-in for the tab switcher library's Layout enum: the switcher's layout kinds.
package de.mrapp.android.tabswitcher;

public enum Layout {
    TABLET, PHONE_PORTRAIT, PHONE_LANDSCAPE
}
