/*
 * Click handler that steps the activity's web view back one history entry and does nothing when
 * there is no earlier page.
 */
package cn.talbenia.seal.activity;

import android.view.View;

// 后退
class BackClickListener implements View.OnClickListener {
	final WebViewActivity activity;

	BackClickListener(WebViewActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View view) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		}
	}
}
