/*
 * Shows the scanned text and the domain taken from it, and gives the seal button a
 * CaptureInfoClickListener holding this screen.
 */
package cn.talbenia.seal.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import cn.talbenia.seal.R;
import cn.talbenia.seal.util.DomainUtils;
import cn.talbenia.seal.view.TitleBar;

/**
 * 显示扫到的文字；网址取其主机名，纯域名取其本身，其余没有 domain。
 */
public class CaptureInfoActivity extends Activity {

	String domain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TitleBar titleBar = new TitleBar(this, R.layout.activity_capture_info);
		setContentView(titleBar);
		titleBar.configure(0, null, getString(R.string.title_barcode), null);

		String text = getIntent().getStringExtra("RESULT");
		domain = Uri.parse(text).getHost();
		if (domain == null && DomainUtils.isDomain(text)) {
			domain = text;
		}
		((TextView) findViewById(R.id.tv_capture_text)).setText(text);
		((TextView) findViewById(R.id.tv_capture_domain)).setText(domain);
		findViewById(R.id.btn_capture_seal).setOnClickListener(new CaptureInfoClickListener(this));
	}
}
