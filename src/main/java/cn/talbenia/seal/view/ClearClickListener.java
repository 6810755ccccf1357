/*
 * Empties the search box; the fragment's text watcher then restores the empty-box look.
 */
package cn.talbenia.seal.view;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
	private final SiteSearchFragment	fragment;

	ClearClickListener(SiteSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.searchEditText.setText("");
	}
}
