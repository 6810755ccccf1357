/*
 * Swaps the search bar's end pieces between focused (_1) and unfocused (_0) backgrounds. On focus,
 * the delete icon replaces the right icon only if the box has text. On losing focus, the right
 * icon returns and the delete icon hides, whatever the text.
 */
package cn.talbenia.seal.view;

import android.view.View;

import cn.talbenia.seal.R;

class SearchFocusListener implements View.OnFocusChangeListener {
	private final SiteSearchFragment fragment	;

	SearchFocusListener(SiteSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View searchbar, boolean hasFocus) {
		if (hasFocus) {
			fragment.leftIcon.setBackgroundDrawable(fragment.getResources()
					.getDrawable(R.drawable.searchbar_left_bg_1));
			fragment.rightIcon.setBackgroundDrawable(fragment.getResources()
					.getDrawable(R.drawable.searchbar_right_bg_1));
			if (fragment.searchEditText.getText().length() > 0) {
				fragment.deleteIcon.setVisibility(View.VISIBLE);
				fragment.rightIcon.setVisibility(View.GONE);
			}
		} else {
			fragment.leftIcon.setBackgroundDrawable(fragment.getResources()
					.getDrawable(R.drawable.searchbar_left_bg_0));
			fragment.rightIcon.setBackgroundDrawable(fragment.getResources()
					.getDrawable(R.drawable.searchbar_right_bg_0));
			fragment.deleteIcon.setVisibility(View.GONE);
			fragment.rightIcon.setVisibility(View.VISIBLE);
		}
	}
}
