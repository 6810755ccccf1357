/*
 * Click handler for the share row; all sharing work happens in ShareUtils.share with the
 * fragment's activity.
 */
package cn.talbenia.seal.view;

import android.view.View;

import cn.talbenia.seal.util.ShareUtils;

class ShareClickListener implements View.OnClickListener {
	private final MoreFragment fragment;

	ShareClickListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		ShareUtils.share(fragment.getActivity());
	}
}
