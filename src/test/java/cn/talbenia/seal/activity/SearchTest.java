/*
 * Tests the domain search path from the search box on tab 0. Pressing search either shows a toast
 * or starts SealResultActivity with the normalised domain, and that page queries ApiStub. The
 * helpers chain: search() types and returns the toast, nextSearch() checks the started intent, and
 * open() builds the result page and drains the looper. Later tests cover unknown domains, a query
 * that is still in flight, a server that is down, and the DomainUtils rule alone.
 */
package cn.talbenia.seal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.talbenia.seal.R;
import cn.talbenia.seal.util.DomainUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends StubTestCase {

	/**
	 * Returns the latest toast so callers can tell which input check fired; a search that succeeds
	 * is checked through nextActivity() instead.
	 */
	private static String search(MainActivity main, String typed) {
		EditText box = (EditText) main.findViewById(R.id.search_site_aTv);
		box.setText(typed);
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return ShadowToast.getTextOfLatestToast();
	}

	private static SealResultActivity open(Intent intent) {
		SealResultActivity result = Robolectric.buildActivity(SealResultActivity.class, intent).setup().get();
		// AsyncTask work runs in place, but its result is posted to the main looper, so without
		// idle() the page would not have its answer yet.
		idle();
		return result;
	}

	private static String text(SealResultActivity result, int id) {
		return ((TextView) result.findViewById(id)).getText().toString();
	}

	@Test
	public void typedDomainShowsItsRecord() {
		// Example: " Example.COM " is trimmed and lowercased to "example.com" in the SEAL extra,
		// and SITE_SEARCH_TYPE is expected to be 5.
		Intent intent = nextSearch(" Example.COM ");
		assertEquals(5, intent.getIntExtra("SITE_SEARCH_TYPE", 0));
		SealResultActivity result = open(intent);
		assertEquals(View.GONE, result.findViewById(R.id.pb_result_loading).getVisibility());
		assertEquals("example.com", text(result, R.id.tv_result_domain));
		assertTrue(text(result, R.id.tv_result_whois).contains("Example Registrar, Inc."));

		result.findViewById(R.id.tv_result_domain).performClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		result.findViewById(R.id.tv_result_icp).performClick();
		// The ICP link opens a second result page keyed by the ICP extra instead of SEAL. ApiStub
		// also matches a record's ICP number, so this page resolves to the same domain.
		Intent byIcp = nextActivity();
		assertEquals("京ICP备00000001号", byIcp.getStringExtra("ICP"));
		assertEquals("example.com", text(open(byIcp), R.id.tv_result_domain));
	}

	private Intent nextSearch(String typed) {
		search(mainOnTab(0), typed);
		Intent intent = nextActivity();
		assertEquals(SealResultActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(typed.trim().toLowerCase(), intent.getStringExtra("SEAL"));
		return intent;
	}

	@Test
	public void searchMistakesToastAndOpenNothing() {
		MainActivity main = mainOnTab(0);
		assertEquals(app.getString(R.string.input_empty_error), search(main, "  "));
		// Blank input fails before the domain check. The network is cleared only before the third
		// search, so the first two toasts come from the input checks alone.
		assertEquals(app.getString(R.string.search_input_domain_illegal_error), search(main, "not a domain"));
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals(app.getString(R.string.network_error), search(main, "example.com"));
		assertEquals(null, nextActivity());
	}

	@Test
	public void deleteIconClearsTheBox() {
		MainActivity main = mainOnTab(0);
		EditText box = (EditText) main.findViewById(R.id.search_site_aTv);
		View delete = main.findViewById(R.id.iv_searchbar_site_delete);
		box.setText("example");
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		assertEquals("", box.getText().toString());
		assertEquals(View.GONE, delete.getVisibility());
	}

	@Test
	public void unknownDomainShowsNoRecord() {
		Intent intent = new Intent(app, SealResultActivity.class).putExtra("SEAL", "unknown.example");
		SealResultActivity result = open(intent);
		// ApiStub answers status "1" for a domain it has no record for. The page stays open with
		// an empty domain, unlike the server-down case, which finishes it.
		assertEquals(View.VISIBLE, result.findViewById(R.id.ll_result).getVisibility());
		assertEquals("", text(result, R.id.tv_result_domain));
		assertFalse(result.isFinishing());
	}

	@Test
	public void runningQueryIsNotStartedTwice() {
		List<Runnable> running = new ArrayList<>();
		// Queues background work instead of running it, replacing the in-place executor set in
		// startStub(), so the first query stays in flight.
		ShadowPausedAsyncTask.overrideExecutor(running::add);
		Intent intent = new Intent(app, SealResultActivity.class).putExtra("SEAL", "example.com");
		SealResultActivity first = open(intent);
		open(intent);
		// The second page opens while the first query is pending and must not queue another query.
		// Running the one queued task then fills the first page.
		assertEquals(1, running.size());
		running.get(0).run();
		idle();
		assertEquals("example.com", text(first, R.id.tv_result_domain));
	}

	@Test
	public void serverDownFinishesTheResult() {
		stub.stop();
		SealResultActivity result = open(new Intent(app, SealResultActivity.class).putExtra("SEAL", "example.com"));
		assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertTrue(result.isFinishing());
	}

	@Test
	public void domainRule() {
		assertTrue(DomainUtils.isDomain("example.com"));
		assertTrue(DomainUtils.isDomain("www.portal.example"));
		assertTrue(DomainUtils.isDomain("my-site.example.cn"));
		// A name needs at least one dot and only letters, digits and hyphens. No label may be
		// empty or start with a hyphen.
		assertFalse(DomainUtils.isDomain("localhost"));
		assertFalse(DomainUtils.isDomain("exa_mple.com"));
		assertFalse(DomainUtils.isDomain("example..com"));
		assertFalse(DomainUtils.isDomain("-example.com"));
		assertFalse(DomainUtils.isDomain(""));
	}
}
