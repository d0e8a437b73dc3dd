/*
 * Routes clicks for many unrelated screens through one listener class. Each constructor takes one
 * target type, stores it, and fixes the type code for that type. onClick switches on that code and
 * casts the target back to that type. Because type and target are final and set only in the
 * constructors, the cast in each branch always matches what was stored. The branches cover player
 * controls (full screen, resetting audio and text tracks, layout clicks), switching to the
 * landscape player, shortcut, bookmark and history actions, clearing completed downloads, and
 * pausing or resuming all in-progress downloads.
 */
package app.ui.track;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlViewLayoutManager;

import com.ralledor.downloader.App;
import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.video_player.VideoPlayerLandscape;
import com.ralledor.downloader.activities.video_player.VideoPlayerPortrait;

import java.util.ArrayList;
import java.util.Objects;

import app.adapters.PermissionRequester;
import app.adapters.ShortcutAdapter;
import app.adapters.VideoListAdapter;
import app.browser.BookmarksFragment;
import app.browser.HistoryFragment;
import download.DownloadQueue;
import app.download.DownloadTask;
import app.download.DownloaderRunnable;
import app.download.StreamDownloader;
import app.downloads.CompletedDownloadsFragment;
import app.downloads.DismissListener;
import app.downloads.InProgressDownloadsFragment;
import app.listeners.ClearDownloadsListener;
import app.tasks.ResumeRunnable;
import app.transfer.DownloadControl;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Branch code in onClick, from 0 to 11. Each constructor sets the code that matches its
	 * parameter type.
	 */
	public final int type;
	/**
	 * Object the selected branch casts back to its concrete type. Only the constructors assign it.
	 */
	public final Object target;

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				// Passes the control view and the clicked view to the library's static full-screen
				// handler.
				com.google.android.exoplayer2.ui.StyledPlayerControlView.onFullScreenButtonClicked((com.google.android.exoplayer2.ui.StyledPlayerControlView) this.target, view);
				return;
			case 1: {
				com.google.android.exoplayer2.ui.StyledPlayerControlView.TrackSelectionAdapter audioAdapter = (com.google.android.exoplayer2.ui.StyledPlayerControlView.TrackSelectionAdapter) this.target;
				DefaultTrackSelector trackSelector = audioAdapter.controlView.trackSelector;
				int i = 0;
				if (trackSelector != null) {
					DefaultTrackSelector.ParametersBuilder builder = trackSelector.getParameters().buildUpon();
					// Clears the overrides of every renderer index; slot 1 of the settings strings
					// then shows the auto label. The settings window is dismissed even without a
					// track selector.
					while (i < audioAdapter.rendererIndices.size()) {
						builder.clearSelectionOverrides(audioAdapter.rendererIndices.get(i).intValue());
						i++;
					}
					// The builder collects every renderer change, so the selector gets them all in
					// one setParameters call.
					audioAdapter.controlView.trackSelector.setParameters(builder);
				}
				audioAdapter.controlView.settingsAdapter.subTexts[1] = audioAdapter.controlView.getResources().getString(R.string.exo_track_selection_auto);
				audioAdapter.controlView.settingsWindow.dismiss();
				return;
			}
			case 2: {
				com.google.android.exoplayer2.ui.StyledPlayerControlView.TextTrackSelectionAdapter textAdapter = (com.google.android.exoplayer2.ui.StyledPlayerControlView.TextTrackSelectionAdapter) this.target;
				DefaultTrackSelector trackSelector = textAdapter.controlView.trackSelector;
				if (trackSelector != null) {
					DefaultTrackSelector.ParametersBuilder builder = trackSelector.getParameters().buildUpon();
					// Each renderer index is also disabled, not just cleared. Without a track selector
					// nothing happens, not even the dismiss.
					for (int i = 0; i < textAdapter.rendererIndices.size(); i++) {
						int intValue = textAdapter.rendererIndices.get(i).intValue();
						builder.clearSelectionOverrides(intValue);
						builder.setRendererDisabled(intValue, true);
					}
					// Applied once after the loop, so all text renderers switch off together.
					textAdapter.controlView.trackSelector.setParameters(builder);
					textAdapter.controlView.settingsWindow.dismiss();
					return;
				}
				return;
			}
			case 3:
				StyledPlayerControlViewLayoutManager.handleClick((StyledPlayerControlViewLayoutManager) this.target, view);
				return;
			case 4: {
				VideoPlayerPortrait videoPlayerPortrait = (VideoPlayerPortrait) this.target;
				Objects.requireNonNull(videoPlayerPortrait);
				// Hands the landscape player the video name, URL and current playback position so
				// playback continues from the same point. The landscape close handler sends back
				// the same three extras as its result, which is delivered under this request code.
				Intent intent = new Intent(videoPlayerPortrait, VideoPlayerLandscape.class);
				intent.putExtra("video_name", videoPlayerPortrait.videoName);
				intent.putExtra("video_url", videoPlayerPortrait.videoUrl);
				intent.putExtra("video_seek", videoPlayerPortrait.player.getCurrentPosition());
				videoPlayerPortrait.startActivityForResult(intent, 12034);
				return;
			}
			case 5:
				((ShortcutAdapter) this.target).addShortcutDialog.dismiss();
				return;
			case 6: {
				VideoListAdapter.VideoHolder videoHolder = (VideoListAdapter.VideoHolder) this.target;
				// From API 23 on, storage access is a runtime permission. This path only asks for
				// it, with request code 4444, and does not start the download here. Older versions
				// grant the permission at install time, so they download straight away.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					new PermissionRequester(videoHolder, videoHolder.adapter.context).request("android.permission.WRITE_EXTERNAL_STORAGE", 4444);
					return;
				}
				videoHolder.download();
				return;
			}
			case 7: {
				BookmarksFragment bookmarksFragment = (BookmarksFragment) this.target;
				// Every bookmark row is deleted before the in-memory list is cleared and the
				// adapter notified. This keeps the database and the list in step. updateEmptyState
				// runs last so the empty view sees zero items.
				bookmarksFragment.bookmarksDatabase.db.execSQL("DELETE FROM bookmarks");
				bookmarksFragment.bookmarks.clear();
				bookmarksFragment.recyclerView.getAdapter().notifyDataSetChanged();
				bookmarksFragment.updateEmptyState();
				return;
			}
			case 8: {
				HistoryFragment historyFragment = (HistoryFragment) this.target;
				// Refreshes the history list through the fragment's own search method.
				historyFragment.searchHistory();
				return;
			}
			case 9: {
				android.app.AlertDialog alertDialog = (android.app.AlertDialog) this.target;
				alertDialog.dismiss();
				return;
			}
			case 10: {
				CompletedDownloadsFragment completedDownloadsFragment = (CompletedDownloadsFragment) this.target;
				Objects.requireNonNull(completedDownloadsFragment);
				// Only asks for confirmation; nothing is cleared until "Yes" runs
				// ClearDownloadsListener. "No" closes the dialog through the shared
				// DismissListener.
				AlertDialog create = new AlertDialog.Builder(completedDownloadsFragment.getActivity()).setMessage(completedDownloadsFragment.getResources().getString(R.string.empty_download_list)).setPositiveButton("Yes", new ClearDownloadsListener(completedDownloadsFragment)).setNegativeButton("No", DismissListener.INSTANCE).create();
				create.show();
				return;
			}
			default: {
				// Only type 11, set by the InProgressDownloadsFragment constructor, reaches this
				// branch.
				InProgressDownloadsFragment inProgressDownloadsFragment = (InProgressDownloadsFragment) this.target;
				// The flag is flipped first. The new value picks the direction: true resumes every
				// unfinished task and false pauses them.
				boolean active = !inProgressDownloadsFragment.isActive;
				inProgressDownloadsFragment.isActive = active;
				if (active) {
					for (DownloadTask task : (ArrayList<DownloadTask>) (ArrayList) DownloadQueue.tasks) {
						// Finished tasks are skipped in both directions.
						if (!task.isFinished()) {
							// Stream tasks are driven through their StreamDownloader, with the
							// resume work posted to its activity's UI thread. The paused flag is
							// set right after posting, before that runnable runs. All other tasks
							// are resumed through DownloadControl by their download id.
							if (task.info.isStream) {
								StreamDownloader downloader = task.streamDownloader;
								Objects.requireNonNull(downloader);
								App.showMessage("RESUME");
								downloader.activity.runOnUiThread(new ResumeRunnable(downloader));
								downloader.paused = false;
							} else {
								DownloadControl.resume(task.info.downloadId);
							}
						}
					}
				} else {
					for (DownloadTask task : (ArrayList<DownloadTask>) (ArrayList) DownloadQueue.tasks) {
						if (!task.isFinished()) {
							// Same split as above: streams get a DownloaderRunnable posted to the
							// UI thread and are marked paused, while others are paused by download
							// id.
							if (task.info.isStream) {
								StreamDownloader downloader = task.streamDownloader;
								Objects.requireNonNull(downloader);
								App.showMessage("STOP");
								downloader.activity.runOnUiThread(new DownloaderRunnable(downloader, 0));
								downloader.paused = true;
							} else {
								DownloadControl.pause(task.info.downloadId);
							}
						}
					}
				}
				// The icon shows the next action: a pause icon while downloads are active and a
				// play icon while they are paused.
				inProgressDownloadsFragment.binding.playPauseButton.setImageResource(inProgressDownloadsFragment.isActive ? R.drawable.ic_pause : R.drawable.ic_play);
				return;
			}
		}
	}

	public ActionClickListener(CompletedDownloadsFragment target) {
		this.type = 10;
		this.target = target;
	}

	public ActionClickListener(InProgressDownloadsFragment target) {
		this.type = 11;
		this.target = target;
	}

	public ActionClickListener(AlertDialog target) {
		this.type = 9;
		this.target = target;
	}

	public ActionClickListener(com.google.android.exoplayer2.ui.StyledPlayerControlView.TrackSelectionAdapter target) {
		this.type = 1;
		this.target = target;
	}

	public ActionClickListener(com.google.android.exoplayer2.ui.StyledPlayerControlView.TextTrackSelectionAdapter target) {
		this.type = 2;
		this.target = target;
	}

	public ActionClickListener(com.google.android.exoplayer2.ui.StyledPlayerControlView target) {
		this.type = 0;
		this.target = target;
	}

	public ActionClickListener(VideoPlayerPortrait target) {
		this.type = 4;
		this.target = target;
	}

	public ActionClickListener(StyledPlayerControlViewLayoutManager target) {
		this.type = 3;
		this.target = target;
	}

	public ActionClickListener(ShortcutAdapter target) {
		this.type = 5;
		this.target = target;
	}

	public ActionClickListener(VideoListAdapter.VideoHolder target) {
		this.type = 6;
		this.target = target;
	}

	public ActionClickListener(BookmarksFragment target) {
		this.type = 7;
		this.target = target;
	}

	public ActionClickListener(HistoryFragment target) {
		this.type = 8;
		this.target = target;
	}
}
