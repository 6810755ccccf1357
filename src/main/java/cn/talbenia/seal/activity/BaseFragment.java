/*
 * Base for pages hosted in a TitleBar. Subclasses supply the layout and the hooks, and
 * onCreateView calls them in a fixed order: views, then listeners, then data, so each step can use
 * what the earlier ones set up.
 */
package cn.talbenia.seal.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talbenia.seal.view.TitleBar;

/**
 * 每页由 TitleBar 包住 getLayoutId() 的布局，再绑定控件和监听。
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * Null until onCreateView has run, so the title helpers below must not be called before it.
	 */
	private TitleBar titleBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		titleBar = new TitleBar(getActivity(), getLayoutId());
		bindViews(titleBar);
		bindListeners();
		loadData();
		return titleBar;
	}

	protected abstract int getLayoutId();

	protected abstract void bindViews(View view);

	protected abstract void bindListeners();

	protected void loadData() {
	}

	protected abstract void onTitleSetup(int layout_id);

	protected void initTitleBar(int titleMode, String titleName) {
		titleBar.configure(titleMode, null, titleName, null);
		// The subclass hook runs only after the bar is configured, and it is passed the id from
		// getLayoutId().
		onTitleSetup(getLayoutId());
	}

	protected void setTitleIconVisible(boolean isVisible) {
		titleBar.setTitleBarIconVisibility(isVisible);
	}

	protected void setTitleText(String title) {
		titleBar.setTitle(title);
	}
}
