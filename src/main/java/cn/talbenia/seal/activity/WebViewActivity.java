/*
 * Shows one page in a WebView under a title bar, using the URL and URL_TITLE extras. The back,
 * forward and reload buttons each get a listener holding this activity.
 */
package cn.talbenia.seal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.talbenia.seal.R;
import cn.talbenia.seal.util.AnimUtil;
import cn.talbenia.seal.view.TitleBar;

public class WebViewActivity extends Activity {

	WebView webView;
	String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnimUtil.overridePendingAnim(this);
		TitleBar titleBar = new TitleBar(this, R.layout.activity_web_view);
		setContentView(titleBar);
		titleBar.configure(0, null, getIntent().getStringExtra("URL_TITLE"), null);

		url = getIntent().getStringExtra("URL");
		webView = (WebView) findViewById(R.id.webView);
		// 页内链接留在这里打开
		webView.setWebViewClient(new WebViewClient());
		// Loading starts only after the client is set, so even redirects of the first page stay in
		// this view.
		webView.loadUrl(url);
		findViewById(R.id.btn_web_back).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.btn_web_forward).setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.btn_web_reload).setOnClickListener(new ReloadClickListener(this));
	}
}
