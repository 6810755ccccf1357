/*
 * Reloads the current page, or loads the activity's url when the web view has no page yet, so a
 * click can start the first load.
 */
package cn.talbenia.seal.activity;

import android.view.View;

// 刷新
class ReloadClickListener implements View.OnClickListener {
	final WebViewActivity activity;

	ReloadClickListener(WebViewActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View view) {
		if (activity.webView.getUrl() != null) {
			activity.webView.reload();
		} else {
			activity.webView.loadUrl(activity.url);
		}
	}
}
