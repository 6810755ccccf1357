/*
 * Click handler that moves the activity's web view forward one history entry and ignores the click
 * when no later page exists.
 */
package cn.talbenia.seal.activity;

import android.view.View;

// 前进
class ForwardClickListener implements View.OnClickListener {
	final WebViewActivity activity;

	ForwardClickListener(WebViewActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View view) {
		if (activity.webView.canGoForward()) {
			activity.webView.goForward();
		}
	}
}
