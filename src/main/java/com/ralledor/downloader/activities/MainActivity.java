/*
 * Hosts the browser fragment as home, the bottom toolbar and the download panel. A screen opened
 * over them registers itself in callbacks after hiding the browser views. The next back press
 * calls that screen's handler, clears callbacks and shows the hidden views again. With no screen
 * open, the back press goes to the browser instead. openUrl uses the same path to close any open
 * screen before loading a page.
 */
package com.ralledor.downloader.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.downloader.R;

import app.adapters.PermissionRequester;
import app.browser.BrowserFragment;
import download.DownloadController;

/** The start: the browser as home, the bottom toolbar, the download panel, and the screens opened over them. */
public class MainActivity extends FragmentActivity {

    /** The open screen; it gets the back press. */
    public interface MainActivityCallbacks {
        void onBackPressed();
    }

    /**
     * Non-null exactly while a screen is open over the browser. It is cleared on the first back
     * press, so the next press reaches the browser.
     */
    public MainActivityCallbacks callbacks;
    public FragmentManager fragmentManager;
    public BrowserFragment homeFragment;
    public Toolbar bottomToolbar;
    public DownloadController downloadController;
    public RecyclerView videoListRecycler;
    public EditText linkInput;
    public View sessionAnchor;
    public ViewGroup sessionContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomToolbar = findViewById(R.id.bottomToolbar);
        linkInput = findViewById(R.id.linkInput);
        videoListRecycler = findViewById(R.id.videoListRecycler);
        sessionAnchor = findViewById(R.id.sessionAnchor);
        sessionContainer = findViewById(R.id.sessionContainer);
        downloadController = new DownloadController(this, findViewById(R.id.download_panel));
        fragmentManager = getSupportFragmentManager();
        homeFragment = new BrowserFragment();
        // Adds the browser fragment under its TAG into main_content; later code reaches it through
        // homeFragment rather than by lookup.
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.add(R.id.main_content, homeFragment, BrowserFragment.TAG);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Closes the open screen, then reverses hideBrowserViews and hideHomeViews by restoring
        // the browser, its tab switcher and the bottom toolbar.
        if (callbacks != null) {
            callbacks.onBackPressed();
            callbacks = null;
            homeFragment.getView().setVisibility(View.VISIBLE);
            homeFragment.tabSwitcher.setVisibility(View.VISIBLE);
            bottomToolbar.setVisibility(View.VISIBLE);
        } else {
            // With no screen open, the browser decides what back does.
            homeFragment.handleBack();
        }
    }

    /** Closes the open screen and loads the url in the browser. */
    public void openUrl(String url) {
        // Reuses the back path so the open screen is closed and the browser views are visible
        // before the page loads.
        if (callbacks != null) {
            onBackPressed();
        }
        homeFragment.webView.loadUrl(url);
        // Hides the speed dial so the loaded page is not covered by it.
        homeFragment.speedDialRecycler.setVisibility(View.GONE);
    }

    public void hideBrowserViews() {
        homeFragment.getView().setVisibility(View.GONE);
    }

    public void hideDownloadViews() {
        // reset() also hides the loading view and clears the panel's processing, expanded and
        // showing flags.
        downloadController.reset();
    }

    public void hideHomeViews() {
        bottomToolbar.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code and grant results are forwarded; the permission names are dropped.
        PermissionRequester.onResult(requestCode, grantResults);
    }
}
