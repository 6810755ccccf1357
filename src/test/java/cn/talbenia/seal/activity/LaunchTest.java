/*
 * Checks launch against the stub server: what start-up stores, the update, up-to-date and
 * server-down outcomes, the tab/page link, and the mobile URL encoding.
 */
package cn.talbenia.seal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.TextView;

import cn.talbenia.seal.R;
import cn.talbenia.seal.core.net.SealApiClient;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends StubTestCase {

	private SplashActivity launch() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		idle();
		return splash;
	}

	@Test
	public void newerReleaseOffersDownloadThenMain() {
		launch();
		// The cache directory path is stored under "cache" in the "seal" preferences file, the
		// file PrefUtil writes.
		assertEquals(app.getCacheDir().getAbsolutePath(),
				app.getSharedPreferences("seal", 0).getString("cache", null));
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("VERSION_CODE", 0));
		confirmNewVersion();
		assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
	}

	@Test
	public void currentReleaseGoesToMain() throws Exception {
		startStub(1, "release");
		SplashActivity splash = launch();
		// With the stub reporting version 1, only the is_newest toast appears before the main
		// screen.
		assertEquals(app.getString(R.string.is_newest), ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void serverDownToastsThenMain() {
		stub.stop();
		launch();
		assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		// The main screen starts only after another second of idling, matching the 1000 ms delay
		// in onCheckFailed.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
	}

	@Test
	public void tabsTurnPagesAndPagesSelectTabs() {
		MainActivity main = mainOnTab(2);
		assertEquals(2, main.viewPager.getCurrentItem());
		// Turning the pager to page 3 selects tag "tab4" through onPageSelected.
		main.viewPager.setCurrentItem(3);
		idle();
		assertEquals("tab4", main.tabHost.getCurrentTabTag());
		// Child 0 is still the first page, kept alive by the offscreen limit, so it still shows
		// the site-seal title.
		assertEquals(app.getString(R.string.title_site_seal),
				((TextView) main.viewPager.getChildAt(0).findViewById(R.id.titleText)).getText().toString());
	}

	@Test
	public void wapAddressComesFromLibseal() {
		// Form encoding turns the space into +, percent-escapes :, /, ? and =, and turns non-ASCII
		// text into its UTF-8 bytes, each percent-escaped.
		assertEquals("http://api.example/wap?url=http%3A%2F%2Fwww.example.com%2Fa+b%3Fc%3D1",
				SealApiClient.buildWapcnUrl("http://www.example.com/a b?c=1"));
		assertEquals("http://api.example/wap?url=%E5%A4%87%E6%A1%88",
				SealApiClient.buildWapcnUrl("备案"));
	}
}
