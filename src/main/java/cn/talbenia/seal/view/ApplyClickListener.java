/*
 * Opens the in-app web view on the apply page. The URL and the page title come from string
 * resources and travel as the "URL" and "URL_TITLE" extras, with a left-push transition registered
 * just before the start.
 */
package cn.talbenia.seal.view;

import android.content.Intent;
import android.view.View;

import cn.talbenia.seal.R;
import cn.talbenia.seal.activity.WebViewActivity;
import cn.talbenia.seal.util.AnimUtil;

class ApplyClickListener implements View.OnClickListener {
	private final ApplyFragment fragment;

	ApplyClickListener(ApplyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(),
				WebViewActivity.class);
		intent.putExtra("URL", fragment.getString(R.string.apply_url));
		intent.putExtra("URL_TITLE", fragment.getString(R.string.title_apply));
		AnimUtil.setPendingAnim(R.anim.push_left_in, R.anim.push_left_out);
		fragment.startActivity(intent);
	}
}
