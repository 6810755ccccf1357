/*
 * Handles the download task's result codes on the looper of the thread that built the handler, and
 * turns them into the final notification. Code 0 points the click action at an installer view of
 * the apk, and code 1 shows a failure text. Every code, known or not, ends the service.
 */
package cn.talbenia.seal.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import cn.talbenia.seal.R;

class UpdateHandler extends Handler {

	private final UpdateService service;

	UpdateHandler(UpdateService service) {
		this.service = service;
	}

	// According to different messages to handle
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Download finished: point the notification at the installer for the apk
			Uri uri = Uri.fromFile(service.apkFile);
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			installIntent.setDataAndType(uri,
					"application/vnd.android.package-archive");
			// Replacing service.pendingIntent here gives the notification below the installer as
			// its click action, with a standard title and the completed text.
			service.pendingIntent = PendingIntent.getActivity(service, 0,
					installIntent, 0);

			service.notification.tickerText = service
					.getString(R.string.download_completed);
			service.notification.setLatestEventInfo(service,
					service.appName,
					service.getString(R.string.download_completed),
					service.pendingIntent);
			service.notificationManager.notify(service.NOTIFY_ID,
					service.notification);
			
			service.stopSelf();
			break;
		case 1:
			service.notification.tickerText = service
					.getString(R.string.download_fail);
			// The failure notice keeps the pendingIntent from showNotification, so tapping it
			// opens the main activity; its title joins the app name and the downloading text.
			service.notification.setLatestEventInfo(
					service,
					service.appName + service.notifyTitle,
					service.getString(R.string.download_fail),
					service.pendingIntent);
			service.notificationManager.notify(service.NOTIFY_ID,
					service.notification);
			
			service.stopSelf();
			break;
		default:
			service.stopSelf();
			break;
		}
	}

}
