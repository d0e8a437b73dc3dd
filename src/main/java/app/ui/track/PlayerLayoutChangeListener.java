package app.ui.track;

import android.view.View;

import java.util.Objects;

public final class PlayerLayoutChangeListener implements View.OnLayoutChangeListener {
	public final com.google.android.exoplayer2.ui.d_2 playerView;

	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		com.google.android.exoplayer2.ui.d_2 controlView = this.playerView;
		Objects.requireNonNull(controlView);
		// Acts only when the size changed, not on a mere move, and only while y0 is showing. y0 is
		// then placed at x = width − y0 width − A0 and y = −(y0 height + A0); width 1080, y0 width
		// 400 and A0 16 give x 664.
		if (((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) && controlView.y0.isShowing()) {
			controlView.s();
			controlView.y0.update(view, controlView.getWidth() - controlView.y0.getWidth() - controlView.A0, (-controlView.y0.getHeight()) - controlView.A0, -1, -1);
		}
	}

	public PlayerLayoutChangeListener(com.google.android.exoplayer2.ui.d_2 playerView) {
		this.playerView = playerView;
	}
}
