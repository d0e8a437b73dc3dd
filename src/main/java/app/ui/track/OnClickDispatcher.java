/*
 * Dispatches clicks for a second set of targets, using the same pattern of one constructor per
 * target type, a fixed type code and a cast back in onClick. The branches cover the player's
 * full-screen button, the settings list rows and layout clicks. They also return from the
 * landscape player, route shortcut grid taps, clear history, clear the browser search bar, open
 * the downloads folder in a file picker and forward back presses. Codes run from 0 to 8, and code
 * 8 is handled by the default branch.
 */
package app.ui.track;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.ui.StyledPlayerControlViewLayoutManager;

import com.ralledor.downloader.App;
import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;
import com.ralledor.downloader.activities.video_player.VideoPlayerLandscape;

import java.util.Objects;

import app.adapters.ShortcutAdapter;
import app.browser.BrowserFragment;
import app.browser.HistoryFragment;
import app.browser.StatusFragment;
import app.downloads.CompletedDownloadsFragment;
import app.downloads.DownloadsTabFragment;

public final class OnClickDispatcher implements View.OnClickListener {
	/**
	 * Set only by the constructors, from 0 to 8. It selects the branch in onClick.
	 */
	public final int type;
	public final Object target;

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				com.google.android.exoplayer2.ui.StyledPlayerControlView.onFullScreenButtonClicked((com.google.android.exoplayer2.ui.StyledPlayerControlView) this.target, view);
				return;
			case 1: {
				com.google.android.exoplayer2.ui.StyledPlayerControlView.SettingViewHolder settingsHolder = (com.google.android.exoplayer2.ui.StyledPlayerControlView.SettingViewHolder) this.target;
				com.google.android.exoplayer2.ui.StyledPlayerControlView controlView = settingsHolder.controlView;
				// Position 0 opens the playback speed list and position 1 the audio tracks. Any other
				// position only dismisses the settings window.
				int position = settingsHolder.getAdapterPosition();
				if (position == 0) {
					controlView.displaySettingsWindow(controlView.playbackSpeedAdapter);
					return;
				} else if (position != 1) {
					controlView.settingsWindow.dismiss();
					return;
				} else {
					controlView.displaySettingsWindow(controlView.audioTrackSelectionAdapter);
					return;
				}
			}
			case 2:
				StyledPlayerControlViewLayoutManager.handleClick((StyledPlayerControlViewLayoutManager) this.target, view);
				return;
			case 3: {
				// Returns RESULT_OK (-1) with the video name, URL and current position, then
				// finishes. The portrait player's startActivityForResult call receives these
				// extras.
				VideoPlayerLandscape videoPlayerLandscape = (VideoPlayerLandscape) this.target;
				Intent intent = new Intent();
				intent.putExtra("video_name", videoPlayerLandscape.videoName);
				intent.putExtra("video_url", videoPlayerLandscape.videoUrl);
				intent.putExtra("video_seek", videoPlayerLandscape.player.getCurrentPosition());
				videoPlayerLandscape.setResult(-1, intent);
				videoPlayerLandscape.finish();
				return;
			}
			case 4: {
				ShortcutAdapter.ShortcutHolder shortcutHolder = (ShortcutAdapter.ShortcutHolder) this.target;
				Log.e("onclick", "is callsed " + shortcutHolder.getAdapterPosition());
				// Positions map to actions by comparing them with the shortcut count. For example,
				// with 3 shortcuts, positions 0 to 2 load their links and hide the grid. Position
				// 3, the slot right after them, opens the status screen. Position 4 and beyond
				// show the add-shortcut dialog.
				if (shortcutHolder.getAdapterPosition() < shortcutHolder.adapter.shortcuts.size()) {
					ShortcutAdapter shortcutAdapter = shortcutHolder.adapter;
					shortcutAdapter.webView.loadUrl(shortcutAdapter.shortcuts.get(shortcutHolder.getAdapterPosition()).link);
					shortcutHolder.adapter.shortcutsView.setVisibility(View.GONE);
					return;
				} else if (shortcutHolder.getAdapterPosition() == shortcutHolder.adapter.shortcuts.size()) {
					ShortcutAdapter shortcutAdapter = shortcutHolder.adapter;
					// Does nothing unless hostContext is set. The activity itself is read from
					// navigationHost and cast to MainActivity.
					if (shortcutAdapter.hostContext == null) {
						return;
					}
					MainActivity mainActivity = (MainActivity) shortcutAdapter.navigationHost;
					mainActivity.hideBrowserViews();
					mainActivity.hideDownloadViews();
					mainActivity.hideHomeViews();
					// The status fragment is added only if none with this tag exists yet.
					// Otherwise the other views are still hidden but nothing new is added.
					if (mainActivity.fragmentManager.findFragmentByTag("Whatsapp") == null) {
						mainActivity.homeFragment.hideContent();
						mainActivity.homeFragment.resetState();
						androidx.fragment.app.FragmentManager fragmentManager = mainActivity.fragmentManager;
						// A plain fragment transaction that adds the status fragment into
						// main_content. No addToBackStack call is made here.
						androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
						transaction.add(R.id.main_content, new StatusFragment(), "Whatsapp");
						transaction.commit();
						return;
					}
					return;
				} else if (shortcutHolder.getAdapterPosition() > shortcutHolder.adapter.shortcuts.size()) {
					Log.e("else", "is callsed");
					shortcutHolder.adapter.addShortcutDialog.show();
					return;
				} else {
					return;
				}
			}
			case 5: {
				HistoryFragment historyFragment = (HistoryFragment) this.target;
				// All visited_pages rows are deleted before the list is cleared and the adapter
				// notified, so the database and the list stay in step.
				historyFragment.historyDatabase.db.execSQL("DELETE FROM visited_pages");
				historyFragment.history.clear();
				historyFragment.recyclerView.getAdapter().notifyDataSetChanged();
				historyFragment.updateEmptyState();
				return;
			}
			case 6:
				((BrowserFragment.TabAdapter) this.target).fragment.et_search_bar.getText().clear();
				return;
			case 7: {
				CompletedDownloadsFragment completedDownloadsFragment = (CompletedDownloadsFragment) this.target;
				Objects.requireNonNull(completedDownloadsFragment);
				Intent intent = new Intent();
				intent.setAction("android.intent.action.GET_CONTENT");
				// FileProvider builds a content URI for the download directory under this
				// authority. It throws IllegalArgumentException if the authority or the directory
				// does not match a provider path declared in the manifest.
				intent.setDataAndType(FileProvider.getUriForFile(completedDownloadsFragment.getContext(),
						"com.ralledor.downloader.fileprovider", App.downloadDir), "video/*");
				// setFlags replaces any flags set earlier on this intent with only NEW_TASK.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				completedDownloadsFragment.startActivity(intent);
				return;
			}
			default:
				((DownloadsTabFragment) this.target).getHostActivity().onBackPressed();
				return;
		}
	}

	public OnClickDispatcher(CompletedDownloadsFragment target) {
		this.type = 7;
		this.target = target;
	}

	public OnClickDispatcher(DownloadsTabFragment target) {
		this.type = 8;
		this.target = target;
	}

	public OnClickDispatcher(com.google.android.exoplayer2.ui.StyledPlayerControlView.SettingViewHolder target) {
		this.type = 1;
		this.target = target;
	}

	public OnClickDispatcher(com.google.android.exoplayer2.ui.StyledPlayerControlView target) {
		this.type = 0;
		this.target = target;
	}

	public OnClickDispatcher(VideoPlayerLandscape target) {
		this.type = 3;
		this.target = target;
	}

	public OnClickDispatcher(StyledPlayerControlViewLayoutManager target) {
		this.type = 2;
		this.target = target;
	}

	public OnClickDispatcher(ShortcutAdapter.ShortcutHolder target) {
		this.type = 4;
		this.target = target;
	}

	public OnClickDispatcher(HistoryFragment target) {
		this.type = 5;
		this.target = target;
	}

	public OnClickDispatcher(BrowserFragment.TabAdapter target) {
		this.type = 6;
		this.target = target;
	}
}
