package cn.talbenia.seal.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Makes the keyboard's search key act like a tap on the search button; it returns true for every
 * action, so no editor action falls through to default handling.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
	private final SiteSearchFragment fragment;

	SearchEditorActionListener(SiteSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			fragment.searchButton.performClick();
		}
		return true;
	}
}
