/*
 * Covers the update flow. The update row on tab 3 asks ApiStub for its version and then shows a
 * dialog, a toast, or nothing. Confirming the dialog starts UpdateService, and download() runs
 * that service against the served apk. startStub(versionCode, apk) is called again mid-test to
 * change what the server offers.
 */
package cn.talbenia.seal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import apistub.ApiStub;
import cn.talbenia.seal.R;
import cn.talbenia.seal.service.UpdateService;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UpdateTest extends StubTestCase {

	private MainActivity checkUpdate() {
		MainActivity main = mainOnTab(3);
		main.findViewById(R.id.tr_more_update).performClick();
		idle();
		// The view is expected to be hidden once the check ends, whatever its outcome.
		assertEquals(View.GONE, main.findViewById(R.id.Stubview).getVisibility());
		return main;
	}

	@Test
	public void updateRowOffersNewerRelease() {
		checkUpdate();
		Intent service = confirmNewVersion();
		assertEquals(app.getString(R.string.app_name), service.getStringExtra("appname"));
	}

	@Test
	public void updateRowToastsCurrentOrNoAnswer() throws Exception {
		// With version 1 served, the installed app counts as newest. With the server stopped, the
		// same click gives a network error.
		startStub(1, "release");
		checkUpdate();
		assertEquals(app.getString(R.string.is_newest), ShadowToast.getTextOfLatestToast());
		stub.stop();
		checkUpdate();
		assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingWhileCheckingShowsNothing() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().tabHost.setCurrentTab(3);
		idle();
		main.get().findViewById(R.id.tr_more_update).performClick();
		// The activity is destroyed before idle() delivers the check's answer, and no dialog may
		// appear afterwards.
		main.pause().stop().destroy();
		idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	private UpdateService service;

	/** Runs UpdateService on the stub's release as the installed app signed by release.keystore. */
	private Notification download() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		keyStore.load(new FileInputStream("target/release.keystore"), "sealpass".toCharArray());
		// Replaces the installed package's signatures with the one certificate stored under alias
		// seal.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature(keyStore.getCertificate("seal").getEncoded()) };

		Intent intent = new Intent(app, UpdateService.class).putExtra("appname", "seal")
				.putExtra("apkurl", ApiStub.APK_URL);
		service = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1).get();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The loop waits while notification 0 still has "seal" (the appname passed in) as its
		// ticker. It runs at most 200 rounds of 50 ms, about 10 seconds, idling each round so
		// posted updates arrive. If time runs out, the notification is returned as it stands.
		for (int i = 0; i < 200 && "seal".equals(shadowOf(manager).getNotification(0).tickerText); i++) {
			Thread.sleep(50);
			idle();
		}
		return shadowOf(manager).getNotification(0);
	}

	@Test
	public void serviceDownloadsReleaseOnceAndOffersInstall() throws Exception {
		Notification done = download();
		assertEquals(app.getString(R.string.download_completed), done.tickerText.toString());
		// Exactly one apk request means the file was fetched once; the service must then have
		// stopped itself.
		assertEquals(1, stub.apkRequests);
		assertTrue(shadowOf(service).isStoppedBySelf());
		File apk = new File(SealApplication.getSealDir(), SealApplication.apkName);
		assertTrue(apk.exists());
		// The notification's PendingIntent opens the saved file with the Android package-archive
		// MIME type.
		Intent install = shadowOf(done.contentIntent).getSavedIntent();
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void otherKeyOrMissingReleaseFails() throws Exception {
		startStub(2, "other");
		assertEquals(app.getString(R.string.download_fail), download().tickerText.toString());
		startStub(2, "missing");
		// Both target/other.apk and a missing file, which ApiStub answers with 404, must end in
		// download_fail.
		assertEquals(app.getString(R.string.download_fail), download().tickerText.toString());
	}

	@Test
	public void restartWithoutIntentStopsAtOnce() {
		UpdateService restarted = Robolectric.buildService(UpdateService.class).create().get();
		// Android passes a null intent when it restarts a sticky service. The service must then
		// stop itself and post no notification.
		restarted.onStartCommand(null, 0, 1);
		assertTrue(shadowOf(restarted).isStoppedBySelf());
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(manager).size());
	}
}
