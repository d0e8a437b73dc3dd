// Stand-in for the player library's styled control view: settings popup, progress, full screen.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.*;

import app.player.TaskRunnable;
import app.selection.TrackChooser;
import app.ui.track.OnClickDispatcher;
import app.ui.track.PlayerLayoutChangeListener;

public class d_2 extends FrameLayout {
    public static int L0;

    public final TextView positionView;
    public final RecyclerView settingsView;
    public final PopupWindow y0;
    public final int A0;
    public final h_2 w0;
    public RecyclerView.Adapter x0;
    public RecyclerView.Adapter D0;
    public TrackChooser B0;
    public MediaController.MediaPlayerControl player;
    public boolean fullScreen;
    private final Runnable updateProgressAction = new TaskRunnable(this);

    public d_2(Context context, String[] settingTexts) {
        super(context);
        positionView = new TextView(context);
        addView(positionView);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        w0 = new h_2(this, settingTexts);
        y0 = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        A0 = (int) (4 * getResources().getDisplayMetrics().density);
        addOnLayoutChangeListener(new PlayerLayoutChangeListener(this));
    }

    public static void a(d_2 view, View button) {
        view.fullScreen = !view.fullScreen;
        button.setSelected(view.fullScreen);
    }

    public void f(RecyclerView.Adapter adapter) {
        settingsView.setAdapter(adapter);
        s();
        y0.dismiss();
        y0.showAsDropDown(this, getWidth() - y0.getWidth() - A0, -y0.getHeight() - A0);
    }

    public void s() {
        int maxWidth = getWidth() - A0 * 2;
        settingsView.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), 0);
        y0.setWidth(Math.min(settingsView.getMeasuredWidth(), maxWidth));
        y0.setHeight(Math.min(getHeight() - A0 * 2, settingsView.getMeasuredHeight()));
    }

    public void q() {
        removeCallbacks(updateProgressAction);
        if (player != null) {
            positionView.setText(DateUtils.formatElapsedTime(player.getCurrentPosition() / 1000));
            if (player.isPlaying()) {
                postDelayed(updateProgressAction, 1000);
            }
        }
    }

    public static class b_2 {
        public final d_2 this$0$;
        public final List<Integer> c = new ArrayList<>();

        public b_2(d_2 outer) {
            this$0$ = outer;
        }
    }

    public static class j_2 extends b_2 {
        public j_2(d_2 outer) {
            super(outer);
        }
    }

    public static class g_2 extends RecyclerView.ViewHolder {
        public final d_2 this$0;

        public g_2(d_2 outer, View itemView) {
            super(itemView);
            this$0 = outer;
            itemView.setOnClickListener(new OnClickDispatcher(this));
        }
    }

    public static class h_2 extends RecyclerView.Adapter<g_2> {
        public final d_2 outer;
        public final String[] mainTexts;
        public final String[] d;

        public h_2(d_2 outer, String[] mainTexts) {
            this.outer = outer;
            this.mainTexts = mainTexts;
            d = new String[mainTexts.length];
        }

        @Override
        public g_2 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new g_2(outer, new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(g_2 holder, int position) {
            ((TextView) holder.itemView).setText(d[position] == null ? mainTexts[position] : mainTexts[position] + "\n" + d[position]);
        }

        @Override
        public int getItemCount() {
            return mainTexts.length;
        }
    }
}
