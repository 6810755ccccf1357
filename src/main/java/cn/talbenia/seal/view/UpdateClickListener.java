/*
 * Starts a fresh CheckUpdateTask on each tap of the update row, so repeated taps run separate
 * checks.
 */
package cn.talbenia.seal.view;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {
	private final MoreFragment fragment;

	UpdateClickListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		new CheckUpdateTask(fragment).execute();
	}

}
