/*
 * Shows the live download queue. Its adapter is bound directly to DownloadQueue.items, so it
 * reflects the shared queue rather than a copy. On each onCreateView, if the queue is empty but
 * SavedDownloads holds entries, every saved item is re-added through DownloadQueue.add. onResume
 * refreshes the adapter and sets the play/pause icon and isActive from DownloadQueue.isRunning.
 * Ads load on every view creation unless the app is ad-free.
 */
package app.downloads;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.track.ActionClickListener;

import com.ralledor.downloader.App;
import com.ralledor.downloader.R;

import adapters.InProgressDownloadsAdapter;

import databinding.DownloadsInProgressBinding;

import entities.DownloadItem;

import base.BaseFragment;

import download.DownloadQueue;
import store.SavedDownloads;
import utils.AdLoader;
import utils.DividerDecoration;

/**
 * Фрагмент списка активных загрузок. */
public class InProgressDownloadsFragment extends BaseFragment {
	
	public InProgressDownloadsAdapter adapter;

	public DownloadsInProgressBinding binding;

	public InProgressDownloadsFragment() {}
	
	/**
	 * This records whether the queue is shown as running. onResume resets it from
	 * DownloadQueue.isRunning, and the play/pause button's listener receives this fragment.
	 */
	public boolean isActive = true;
	
	@Override public View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
	) {
		if(binding==null) {
			binding = (DownloadsInProgressBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.downloads_in_progress, container, false, null);
			
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

			// Because the adapter shares the queue's list, calling notifyDataSetChanged in
			// onResume is enough to show queue changes.
			adapter = new InProgressDownloadsAdapter(getActivity(), DownloadQueue.items);
			binding.recyclerView.setAdapter(adapter);
			binding.recyclerView.setHasFixedSize(true);
			RecyclerView recyclerView = binding.recyclerView;
			DividerItemDecoration dividerItemDecoration = new DividerDecoration(getActivity(), 1, getActivity());
			Drawable dividerDrawable = getActivity().getResources().getDrawable(R.drawable.greydivider);
			// mDivider is assigned directly below, which skips any check, so a null drawable is
			// rejected here first.
			if (dividerDrawable == null) {
				throw new IllegalArgumentException("Drawable cannot be null.");
			}
			dividerItemDecoration.mDivider = dividerDrawable;
			recyclerView.addItemDecoration(dividerItemDecoration);

			isActive=true;

			binding.playPauseButton.setImageResource(R.drawable.ic_pause);
			binding.playPauseButton.setOnClickListener(new ActionClickListener(this));

		}
		
		// Despite the variable name, this is the SavedDownloads store, not CompletedDownloads.
		SavedDownloads completedStore = SavedDownloads.getInstance();
		App.log(completedStore.items.size());
		App.log(DownloadQueue.items.size());
		// Restoring happens only when the queue is fully empty. With 0 queued and 3 saved, all 3
		// are added; with 1 queued and 3 saved, none are added.
		if(DownloadQueue.items.size()==0 && completedStore.items.size()>0) {
			// Очередь пуста: заново ставим в нее сохраненные загрузки
			for(DownloadItem item : completedStore.items) {
				DownloadQueue.add(getMainActivity(), item);
			}
		}
		
		if(!App.isAdFree()) {
            AdLoader.load(getActivity(), binding.adContainer, "ca-app-pub-0000000000000000/0000000000");
		}
		
		return binding.getRoot();

	}

	@Override public void onDestroyView() {
		super.onDestroyView();

	}

	@Override public void onResume() {
		App.log("resume progress");
		super.onResume();
		App.log(DownloadQueue.items.size());
		// The adapter is null until the first onCreateView.
		if(adapter!=null) adapter.notifyDataSetChanged();

		// The icon follows the queue state and overrides the pause icon set at creation: pause
		// while running, play otherwise. isActive follows it, so the next tap flips the shown state.
		isActive = DownloadQueue.isRunning();
		if(isActive) {
			binding.playPauseButton.setImageResource(R.drawable.ic_pause);
		}
		else {
			binding.playPauseButton.setImageResource(R.drawable.ic_play);
		}
	}





}
