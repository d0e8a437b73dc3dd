package app.ui.track;

import android.view.View;

import java.util.Objects;

public final class PlayerLayoutChangeListener implements View.OnLayoutChangeListener {
	public final com.google.android.exoplayer2.ui.StyledPlayerControlView playerView;

	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		com.google.android.exoplayer2.ui.StyledPlayerControlView controlView = this.playerView;
		Objects.requireNonNull(controlView);
		// Acts only when the size changed, not on a mere move, and only while the settings window is
		// showing. It is then placed at x = width − window width − margin and y = −(window height +
		// margin); width 1080, window width 400 and margin 16 give x 664.
		if (((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) && controlView.settingsWindow.isShowing()) {
			controlView.updateSettingsWindowSize();
			controlView.settingsWindow.update(view, controlView.getWidth() - controlView.settingsWindow.getWidth() - controlView.settingsWindowMargin, (-controlView.settingsWindow.getHeight()) - controlView.settingsWindowMargin, -1, -1);
		}
	}

	public PlayerLayoutChangeListener(com.google.android.exoplayer2.ui.StyledPlayerControlView playerView) {
		this.playerView = playerView;
	}
}
