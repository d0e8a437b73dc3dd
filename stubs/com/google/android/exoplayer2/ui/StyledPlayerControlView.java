// Stand-in for the player library's StyledPlayerControlView: settings popup, progress, full screen.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.*;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import app.player.TaskRunnable;
import app.ui.track.OnClickDispatcher;
import app.ui.track.PlayerLayoutChangeListener;

public class StyledPlayerControlView extends FrameLayout {
    public final TextView positionView;
    public final RecyclerView settingsView;
    public final PopupWindow settingsWindow;
    public final int settingsWindowMargin;
    public final SettingsAdapter settingsAdapter;
    public RecyclerView.Adapter playbackSpeedAdapter;
    public RecyclerView.Adapter audioTrackSelectionAdapter;
    public DefaultTrackSelector trackSelector;
    public MediaController.MediaPlayerControl player;
    public boolean fullScreen;
    private final Runnable updateProgressAction = new TaskRunnable(this);

    public StyledPlayerControlView(Context context, String[] settingTexts) {
        super(context);
        positionView = new TextView(context);
        addView(positionView);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        settingsAdapter = new SettingsAdapter(this, settingTexts);
        settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fixed 4 dp here; the library reads the margin from a dimension resource.
        settingsWindowMargin = (int) (4 * getResources().getDisplayMetrics().density);
        addOnLayoutChangeListener(new PlayerLayoutChangeListener(this));
    }

    /**
     * Toggles even with no listener set; the library ignores the click then, and otherwise
     * notifies its full-screen listener.
     */
    public static void onFullScreenButtonClicked(StyledPlayerControlView view, View button) {
        view.fullScreen = !view.fullScreen;
        button.setSelected(view.fullScreen);
    }

    public void displaySettingsWindow(RecyclerView.Adapter adapter) {
        settingsView.setAdapter(adapter);
        updateSettingsWindowSize();
        settingsWindow.dismiss();
        settingsWindow.showAsDropDown(this, getWidth() - settingsWindow.getWidth() - settingsWindowMargin, -settingsWindow.getHeight() - settingsWindowMargin);
    }

    public void updateSettingsWindowSize() {
        int maxWidth = getWidth() - settingsWindowMargin * 2;
        settingsView.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), 0);
        settingsWindow.setWidth(Math.min(settingsView.getMeasuredWidth(), maxWidth));
        settingsWindow.setHeight(Math.min(getHeight() - settingsWindowMargin * 2, settingsView.getMeasuredHeight()));
    }

    /**
     * Reposts after a fixed second while playing; the library aligns the delay to the next whole
     * media second.
     */
    public void updateProgress() {
        removeCallbacks(updateProgressAction);
        if (player != null) {
            positionView.setText(DateUtils.formatElapsedTime(player.getCurrentPosition() / 1000));
            if (player.isPlaying()) {
                postDelayed(updateProgressAction, 1000);
            }
        }
    }

    public static class TrackSelectionAdapter {
        public final StyledPlayerControlView controlView;
        public final List<Integer> rendererIndices = new ArrayList<>();

        public TrackSelectionAdapter(StyledPlayerControlView outer) {
            controlView = outer;
        }
    }

    public static class TextTrackSelectionAdapter extends TrackSelectionAdapter {
        public TextTrackSelectionAdapter(StyledPlayerControlView outer) {
            super(outer);
        }
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        public final StyledPlayerControlView controlView;

        public SettingViewHolder(StyledPlayerControlView outer, View itemView) {
            super(itemView);
            controlView = outer;
            itemView.setOnClickListener(new OnClickDispatcher(this));
        }
    }

    public static class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
        public final StyledPlayerControlView outer;
        public final String[] mainTexts;
        public final String[] subTexts;

        public SettingsAdapter(StyledPlayerControlView outer, String[] mainTexts) {
            this.outer = outer;
            this.mainTexts = mainTexts;
            subTexts = new String[mainTexts.length];
        }

        @Override
        public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SettingViewHolder(outer, new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(SettingViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(subTexts[position] == null ? mainTexts[position] : mainTexts[position] + "\n" + subTexts[position]);
        }

        @Override
        public int getItemCount() {
            return mainTexts.length;
        }
    }
}
