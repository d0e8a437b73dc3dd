/*
 * Hosts the download lists in tabs. On the first onCreateView it builds one in-progress and one
 * completed fragment, hands both to a DownloadsPagerAdapter on the activity's fragment manager,
 * and links the tab layout to the pager. Each view creation registers this fragment as the main
 * activity's callbacks, which is how onBackPressed reaches it; a back press removes the fragment
 * in a new transaction. After each view creation the pager opens on index 1 while the download
 * queue runs, otherwise on INITIAL_PAGE.
 */
package app.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.ui.track.OnClickDispatcher;

import com.ralledor.downloader.R;
import com.ralledor.downloader.activities.MainActivity;

import adapters.DownloadsPagerAdapter;
import base.BaseFragment;
import databinding.DownloadsBinding;
import download.DownloadQueue;

/**
 * Фрагмент со списком загрузок, разделенным на несколько вкладок. */
public class DownloadsTabFragment extends BaseFragment
	implements MainActivity.MainActivityCallbacks {
	public static final int INITIAL_PAGE = 0;

	public DownloadsBinding binding;

	public CompletedDownloadsFragment completedFragment;
	
	public InProgressDownloadsFragment inProgressFragment;

	public DownloadsTabFragment() {}

	@Override public void onDestroy() {
		super.onDestroy();
		
	}

	@Override public View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
	) {
		// This is assigned on every view creation, even when the cached binding is reused.
		getMainActivity().callbacks=this;
		if(binding==null) {
			binding = (DownloadsBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.downloads, container, false, null);

			binding.toolbar.setNavigationOnClickListener(new OnClickDispatcher(this));
			
			inProgressFragment = new InProgressDownloadsFragment();
			// The child fragments are created together with the binding, so they live as long as
			// it does.
			completedFragment = new CompletedDownloadsFragment();

			binding.viewPager.setAdapter(new DownloadsPagerAdapter(getContext(), requireActivity().getSupportFragmentManager(), completedFragment, inProgressFragment));
			binding.tabLayout.setupWithViewPager(binding.viewPager);
			
		}

		return binding.getRoot();

	}
	
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		// This runs after every onCreateView, so the selected tab is reset each time the view is
		// shown.
		binding.viewPager.setCurrentItem(
			DownloadQueue.isRunning() ? 1 /* вкладка активных загрузок */ : INITIAL_PAGE
		);
	}

	

	@Override public void onBackPressed() {
		if(getMainActivity()!=null) {
			if(requireActivity().getSupportFragmentManager()!=null) {
				FragmentManager fm=requireActivity().getSupportFragmentManager();
				// The transaction only removes this fragment and adds no back stack entry.
				BackStackRecord transaction=new BackStackRecord(fm);
				transaction.remove(this);
				transaction.commit();
			}
		}
	}
}
