/*
 * Shows finished downloads in a list. onCreateView inflates the layout once and wires a
 * CompletedDownloadsAdapter to the fragment's own items list. reloadItems copies the
 * CompletedDownloads store into that list, switches between the list and the empty view, and
 * notifies the adapter. A reload happens on every resume, but when the fragment becomes visible it
 * happens only if the store holds more entries than the local copy. The binding and adapter are
 * kept in fields and reused when the view is recreated.
 */
package app.downloads;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.track.ActionClickListener;
import app.ui.track.OnClickDispatcher;

import com.ralledor.downloader.App;
import com.ralledor.downloader.R;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import adapters.CompletedDownloadsAdapter;
import store.CompletedDownloads;
import databinding.DownloadsCompletedBinding;
import entities.DownloadItem;
import utils.AdLoader;

/**
 * Фрагмент завершенных загрузок. */
public class CompletedDownloadsFragment extends BaseFragment {
	public static final int DEFAULT_INDEX = 0;
	
	public CompletedDownloadsAdapter adapter;
	public CompletedDownloads completedStore;
	/**
	 * The adapter holds this same list object, so it is refilled in place and never replaced.
	 */
	public List<DownloadItem> items = new ArrayList<>();

	public DownloadsCompletedBinding binding;

	public CompletedDownloadsFragment() {}

	@Override public void setUserVisibleHint(final boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
		completedStore = CompletedDownloads.getInstance();
		// The size comparison is the only change check. For example, store 5 against local 3
		// reloads, while store 2 against local 3 does not, so removals show up only on the next
		// onResume.
		if(completedStore!=null && completedStore.items.size() > items.size()) {
			reloadItems();
		}
	}

	public final void reloadItems() {
		// Before onCreateView, binding and adapter are null, and before setUserVisibleHint so is
		// completedStore; the resulting exception is caught and only its stack trace is printed.
		try {
			items.clear();
			Log.i("HINT-COMPLETED", completedStore.items.size()+"");
			items.addAll(completedStore.items);
			
			// With zero items the list is hidden and the empty view shown; with one or more it is
			// the reverse.
			binding.listContainer.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
			binding.emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);

			adapter.notifyDataSetChanged();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override public View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
	) {
		// Inflation and adapter wiring run only on the first call; later calls return the cached
		// root view.
		if(binding==null) {
			binding = (DownloadsCompletedBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.downloads_completed, container, false, null);

			adapter = new CompletedDownloadsAdapter(getMainActivity(), items);
			binding.recyclerView.setAdapter(adapter);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
			binding.recyclerView.setLayoutManager(linearLayoutManager);
			binding.recyclerView.setHasFixedSize(true);

			
			binding.primaryButton.setOnClickListener(new ActionClickListener(this));
			binding.secondaryButton.setOnClickListener(new OnClickDispatcher(this));

		}

		// This runs on every onCreateView call, including when the cached binding is reused.
		if(!App.isAdFree()) {
			AdLoader.load(getActivity(), binding.adContainer, "ca-app-pub-0000000000000000/0000000000");
		}

		return binding.getRoot();

	}

	@Override public void onResume() {
		super.onResume();
		reloadItems();
	}




}
