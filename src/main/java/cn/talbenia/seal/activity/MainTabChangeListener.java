/*
 * Tab change listener that hides the soft keyboard and then scrolls the activity's view pager to
 * the page for the new tab.
 */
package cn.talbenia.seal.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;

class MainTabChangeListener implements TabHost.OnTabChangeListener {
	final MainActivity activity;

	MainTabChangeListener(MainActivity a) {
		this.activity = a;
	}

	@Override
	public void onTabChanged(String tabId) {
		// 切换Tab的时候，去除键盘
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.tabHost.getApplicationWindowToken(), 0);
		try {
			// Tab ids are read as "tab" plus a 1-based number, so "tab2" gives page 1; an id that
			// does not parse is ignored.
			int index = Integer.parseInt(tabId.replace("tab", ""));
			activity.viewPager.setCurrentItem(index - 1, true);
		} catch (Exception e) {
		}
	}
}
