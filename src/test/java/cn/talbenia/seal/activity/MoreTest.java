/*
 * Checks the buttons and rows on MainActivity's later tabs. Each test switches to a tab and
 * clicks, then takes the recorded start from nextActivity(). It then either builds the started
 * activity from that intent or inspects the intent itself.
 */
package cn.talbenia.seal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.talbenia.seal.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreTest extends StubTestCase {

	@Test
	public void applyPageBrowsesItsHistory() {
		// The click only records the WebViewActivity intent, so the page has to be built from that
		// intent on the next line.
		mainOnTab(2).findViewById(R.id.btn_go_apply).performClick();
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, nextActivity()).setup().get();
		String applyUrl = app.getString(R.string.apply_url);
		assertEquals(applyUrl, web.webView.getUrl());
		assertEquals(app.getString(R.string.title_apply),
				((TextView) web.findViewById(R.id.titleText)).getText().toString());

		web.findViewById(R.id.btn_web_back).performClick();
		// The shadow WebView has no back history yet, so back must not call goBack; after
		// setCanGoBack(true) the same click must call it once.
		assertEquals(0, shadowOf(web.webView).getGoBackInvocations());
		shadowOf(web.webView).setCanGoBack(true);
		web.findViewById(R.id.btn_web_back).performClick();
		assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
		web.findViewById(R.id.btn_web_forward).performClick();
		// Nothing was marked as ahead, so forward makes no call, while reload is counted even
		// though nothing guards it.
		assertEquals(0, shadowOf(web.webView).getGoForwardInvocations());
		web.findViewById(R.id.btn_web_reload).performClick();
		assertEquals(1, shadowOf(web.webView).getReloadInvocations());
	}

	@Test
	public void shareRowOffersTheShareText() {
		mainOnTab(3).findViewById(R.id.tr_more_share).performClick();
		Intent chooser = nextActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share row starts a chooser, so the SEND intent that carries the text is read out of
		// its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(app.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aboutRowShowsTheVersion() {
		mainOnTab(3).findViewById(R.id.tr_more_about).performClick();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextActivity()).setup().get();
		// The label is the app name, a space, then the version name, which is expected to be 1.0.
		assertEquals(app.getString(R.string.app_name) + " 1.0",
				((TextView) about.findViewById(R.id.tv_about)).getText().toString());
	}
}
