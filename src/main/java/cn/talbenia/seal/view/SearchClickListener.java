/*
 * Runs a search from the box: every space character is stripped, and an empty result shows an
 * input error. Otherwise the keyboard is hidden, and with a network connection the lowercased text
 * goes to the fragment's onSearchAction; without one a network error toast shows. For example, "
 * Example .COM" becomes "example.com".
 */
package cn.talbenia.seal.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.talbenia.seal.R;
import cn.talbenia.seal.util.NetworkUtil;
import cn.talbenia.seal.util.ToastUtil;

class SearchClickListener implements View.OnClickListener {
	private final SiteSearchFragment fragment;

	SearchClickListener(SiteSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		String seal = fragment.searchEditText.getText().toString()
				.replaceAll(" ", "");
		if (seal.length() > 0) {
			InputMethodManager manager = (InputMethodManager) fragment
					.getActivity().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(
					fragment.searchEditText.getWindowToken(), 0);
			if (NetworkUtil.isConnected(fragment.getActivity())) {
				fragment.onSearchAction(fragment.siteSearchType,
						seal.toLowerCase());
			} else {
				ToastUtil.show(fragment.getActivity(), R.string.network_error);
			}
		} else {
			ToastUtil.show(fragment.getActivity(), R.string.input_empty_error);
		}
	}
}
