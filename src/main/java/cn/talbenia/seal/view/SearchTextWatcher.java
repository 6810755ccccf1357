/*
 * Restyles the search bar on every text change, keyed only on whether the box is now empty. With
 * text, the button gets the orange highlight background and black text, the box text turns black,
 * and the delete icon replaces the right icon. When empty, each of these goes back: white text,
 * the plain button background and the right icon. The before and after callbacks do nothing.
 */
package cn.talbenia.seal.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.talbenia.seal.R;

class SearchTextWatcher implements TextWatcher {
	private final SiteSearchFragment fragment;

	SearchTextWatcher(SiteSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			fragment.searchButton.setTextColor(fragment.getResources()
					.getColor(R.color.black));
			fragment.searchButton.setBackgroundDrawable(fragment.getResources()
					.getDrawable(R.drawable.search_btn_highlight_orange));
			fragment.searchEditText.setTextColor(fragment.getResources()
					.getColor(R.color.black));
			fragment.deleteIcon.setVisibility(View.VISIBLE);
			fragment.rightIcon.setVisibility(View.GONE);
		} else {
			fragment.deleteIcon.setVisibility(View.GONE);
			fragment.rightIcon.setVisibility(View.VISIBLE);
			fragment.searchButton.setTextColor(fragment.getResources()
					.getColor(R.color.white));
			fragment.searchButton.setBackgroundDrawable(fragment.getResources()
					.getDrawable(R.drawable.search_btn_site));
			fragment.searchEditText.setTextColor(fragment.getResources()
					.getColor(R.color.white));
		}
	}
}
