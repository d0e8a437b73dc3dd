// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView: only its (uncalled) item listener type is used.
package com.google.android.material.bottomnavigation;

public class BottomNavigationView {
    /**
     * Declares no method, unlike the library's onNavigationItemSelected.
     */
    public interface OnNavigationItemSelectedListener {
    }
}
