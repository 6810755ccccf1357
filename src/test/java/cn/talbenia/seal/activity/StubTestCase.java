/*
 * Base for the activity tests. A fresh ApiStub is bound before each test and stopped after it. The
 * static helpers build MainActivity on a tab, drain the main looper and pop the next recorded
 * activity start.
 */
package cn.talbenia.seal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import apistub.ApiStub;
import cn.talbenia.seal.R;
import cn.talbenia.seal.service.UpdateService;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs each test against the stubs/ API server on the port that http.proxyPort names, with
 * AsyncTask backgrounds run in place so that idle() delivers their results.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTestCase {

	final Context app = RuntimeEnvironment.getApplication();
	ApiStub stub;

	@Before
	public void startStub() throws IOException {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		startStub(2, "release");
	}

	@After
	public void stopStub() {
		stub.stop();
	}

	/**
	 * The old server is stopped first because the new one binds the same port. The http.proxyPort
	 * property must be set, or the null Integer fails on unboxing. apk names a file under target/;
	 * a missing file makes ApiStub answer the download with 404.
	 */
	void startStub(int versionCode, String apk) throws IOException {
		if (stub != null) {
			stub.stop();
		}
		stub = new ApiStub(Integer.getInteger("http.proxyPort"), versionCode,
				new File("target/" + apk + ".apk"));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Each call removes the intent it returns, so starts are read in the order they happened; when
	 * none are left it returns null.
	 */
	static Intent nextActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static MainActivity mainOnTab(int tab) {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.tabHost.setCurrentTab(tab);
		// Switching tabs can post work to the main looper, so it is drained before the activity is
		// returned.
		idle();
		return activity;
	}

	/** Confirms the new-version dialog and returns the UpdateService start that it makes. */
	Intent confirmNewVersion() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.found_new_version), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		assertEquals(ApiStub.APK_URL, service.getStringExtra("apkurl"));
		return service;
	}
}
