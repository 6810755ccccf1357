/*
 * Launches the splash screen, lets its start-up work really run, and prints where it ends: a
 * dialog, or the main screen's tab and first-page title.
 */
package cn.talbenia.seal.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import cn.talbenia.seal.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: launches SplashActivity as the launcher does, runs the main looper as the
 * host would while the app talks to the running API replacement, and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

	@Test
	public void launch() throws Exception {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		Intent next = null;
		AlertDialog dialog = null;
		// Runs up to 100 rounds. Each round idles the main looper for 100 ms and sleeps 100 ms of
		// real time so background threads can reply, about 20 s at most. The loop stops at the
		// first started activity or dialog.
		for (int i = 0; i < 100 && next == null && dialog == null; i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
			dialog = ShadowAlertDialog.getLatestAlertDialog();
		}
		System.out.println("Splash status: " + splash.statusText.getText());
		// Prints null when no toast was shown.
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		if (dialog != null) {
			System.out.println("Dialog: " + shadowOf(dialog).getMessage());
		} else if (next != null) {
			// A started intent is only recorded, so the main screen is built from it here to read
			// its tab and first page.
			MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
			System.out.println("Screen: " + main.getClass().getSimpleName() + ", tab "
					+ main.tabHost.getCurrentTabTag() + ": " + ((TextView) main.viewPager.getChildAt(0)
							.findViewById(R.id.titleText)).getText());
		}
	}
}
