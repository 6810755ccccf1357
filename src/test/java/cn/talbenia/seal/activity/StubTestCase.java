package cn.talbenia.seal.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import apistub.ApiStub;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs each test against the stubs/ API server on the port that http.proxyPort names, with
 * AsyncTask backgrounds run in place so that idle() delivers their results.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTestCase {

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

	static Intent nextActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static MainActivity mainOnTab(int tab) {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.tabHost.setCurrentTab(tab);
		idle();
		return activity;
	}
}
