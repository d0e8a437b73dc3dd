package app.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.a_2;
import androidx.fragment.app.q_2;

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

	@Override public void X() {
		super.X();
		
	}

	@Override public View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
	) {
		// Re-registered on every view creation so the activity's callbacks, such as back presses,
		// reach this fragment.
		getMainActivity().callbacks=this;
		if(binding==null) {
			binding = (DownloadsBinding) ViewDataBinding.h(D(), R.layout.downloads, container, false, null);

			binding.toolbar.setNavigationOnClickListener(new OnClickDispatcher(this));
			
			// Both child fragments are created once, together with the binding, and reused
			// afterwards.
			inProgressFragment = new InProgressDownloadsFragment();
			completedFragment = new CompletedDownloadsFragment();

			binding.viewPager.setAdapter(new DownloadsPagerAdapter(m(), g().u(), completedFragment, inProgressFragment));
			binding.tabLayout.setupWithViewPager(binding.viewPager);
			
		}

		return binding.m_3;

	}
	
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		// Runs on each view creation, so returning here re-picks the tab from the queue state.
		binding.viewPager.setCurrentItem(
			DownloadQueue.isRunning() ? 1 /* вкладка активных загрузок */ : INITIAL_PAGE
		);
	}

	

	@Override public void onBackPressed() {
		if(getMainActivity()!=null) {
			// Back removes this fragment through a transaction. Nothing happens without an
			// activity or fragment manager.
			if(g().u()!=null) {
				q_2 fm=g().u();
				a_2 transaction=new a_2(fm);
				transaction.e(this);
				transaction.c();
			}
		}
	}
}
