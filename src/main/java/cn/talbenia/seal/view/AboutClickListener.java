/*
 * Click handler for the about row of the more screen: it registers a left-push transition with
 * AnimUtil just before starting the about activity.
 */
package cn.talbenia.seal.view;

import android.content.Intent;
import android.view.View;

import cn.talbenia.seal.R;
import cn.talbenia.seal.activity.AboutActivity;
import cn.talbenia.seal.util.AnimUtil;

class AboutClickListener implements View.OnClickListener {
	private final MoreFragment fragment;

	AboutClickListener(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), AboutActivity.class);
		AnimUtil.setPendingAnim(R.anim.push_left_in, R.anim.push_left_out);
		fragment.startActivity(intent);
	}
}
