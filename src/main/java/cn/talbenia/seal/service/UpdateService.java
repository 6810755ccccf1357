package cn.talbenia.seal.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import cn.talbenia.seal.R;
import cn.talbenia.seal.activity.MainActivity;
import cn.talbenia.seal.activity.SealApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new apk in the background: shows a progress notification, fetches apkUrl into
 * apkFile on a worker thread and passes the outcome to UpdateHandler.
 */
public class UpdateService extends Service {

	static final String TAG = UpdateService.class.getSimpleName();

	// Download directory
	File apkDir = null;

	// Download apk file
	File apkFile = null;

	// Apk download url
	String apkUrl;

	// Notification
	NotificationManager notificationManager = null;
	Notification notification = null;

	String appName;
	String notifyTitle;

	// Main intent
	Intent mainIntent = null;
	PendingIntent pendingIntent = null;

	// Notification's ID
	int NOTIFY_ID = 0; // unique id

	/**
	 * Built together with the service on the main thread, so handleMessage runs there and not on
	 * the download thread.
	 */
	Handler handler = new UpdateHandler(this);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start request rereads the extras, rebuilds the notification under NOTIFY_ID and
		// starts its own download thread; super.onStartCommand is not called, as its onStart would
		// start a second one.
		parseIntent(intent);
		// A sticky restart brings no intent: parseIntent has stopped the service, and nothing is
		// shown or downloaded.
		if (intent == null) {
			return START_NOT_STICKY;
		}
		showNotification();
		new Thread(new DownloadTask(this)).start();
		return START_STICKY;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		parseIntent(intent);
		showNotification();
		new Thread(new DownloadTask(this)).start();
	}

	// Custom layout of the download notification
	private RemoteViews notificationViews;

	// Show notifications
	@SuppressWarnings("deprecation")
	public void showNotification() {
		// Create notification manager
		notificationManager = (NotificationManager) this
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

		// Set the icon, scroll text and timestamp
		notification = new Notification(R.drawable.logo, appName,
				System.currentTimeMillis());
		// downloadFile writes progress into these views, so they must exist before the download
		// thread starts; the order in onStartCommand ensures this.
		notificationViews = new RemoteViews(this.getPackageName(),
				R.layout.notification_item);
		notifyTitle = this.getString(R.string.downloading);
		notificationViews.setTextViewText(R.id.notificationTitle, notifyTitle);
		notification.contentView = notificationViews;

		// The PendingIntent to launch our activity if the user selects this
		// notification
		mainIntent = new Intent(this, MainActivity.class); // 点击该通知后要跳转的Activity
		// Request code 0 and no flags: an existing matching PendingIntent for MainActivity is
		// reused.
		pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);

		notification.contentIntent = pendingIntent;

		// Send the notification
		notificationManager.notify(NOTIFY_ID, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	// Read the extras
	private void parseIntent(Intent intent) {
		// A null intent stops the service. An extra is only read when present, so a missing key
		// keeps the value from an earlier start.
		if (intent != null) {
			if (intent.hasExtra("appname")) {
				appName = intent.getExtras().getString("appname");
			}

			if (intent.hasExtra("apkurl")) {
				apkUrl = intent.getExtras().getString("apkurl");
			}
		} else {
			this.stopSelf();
		}

		// Only when external storage is mounted
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			// apkDir and apkFile are set only when external storage is mounted; otherwise they
			// keep their earlier value, which is null on first start.
			apkDir = new File(SealApplication.getSealDir());
			apkFile = new File(apkDir.getAbsolutePath() + File.separator
					+ SealApplication.apkName);
		}
	}

	/**
	 * 下载APK文件
	 */
	public long downloadFile(String downloadUrl, String saveFileName)
			throws IOException {
		// Bytes downloaded so far
		long downloadCount = 0;
		// Last reported progress percentage
		int increaseCount = 0;
		// The length of file content
		long totalFileSize = 0;

		HttpURLConnection httpConnection = null;
		InputStream inputStream = null;
		FileOutputStream outputStream = null;

		try {
			URL url = new URL(downloadUrl);
			httpConnection = (HttpURLConnection) url.openConnection();

			// Ten-second limit on connecting and on each read; a stalled transfer throws
			// SocketTimeoutException.
			httpConnection.setConnectTimeout(10000);
			httpConnection.setReadTimeout(10000);

			totalFileSize = httpConnection.getContentLength();

			int responseCode = httpConnection.getResponseCode();
			// Only 404 is mapped here; other error statuses make getInputStream throw IOException.
			if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new IOException("fail!404");
			}

			// Transfer data
			inputStream = httpConnection.getInputStream();

			// append is false, so any earlier contents of apkFile are truncated.
			outputStream = new FileOutputStream(saveFileName, false);
			// Copy the response body to the file
			byte buffer[] = new byte[1024];
			int readSize = 0;
			while ((readSize = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, readSize);
				downloadCount += readSize;
				// The first chunk always shows 10%. After that, 10 is added when the real percent
				// minus 10 reaches the shown value. For a 10240-byte file read in 1024-byte
				// chunks, 2048 bytes gives 20 - 10 = 10 >= 10, so 20% is shown. At most one step
				// is taken per read.
				if (increaseCount == 0
						|| (downloadCount * 100 / totalFileSize - 10) >= increaseCount) {
					increaseCount += 10;
					notificationViews.setTextViewText(R.id.notificationPercent,
							increaseCount + "%");
					notificationViews.setProgressBar(R.id.notificationProgress,
							100, increaseCount, false);
					// The same NOTIFY_ID is used, so each update replaces the single notification.
					notificationManager.notify(NOTIFY_ID, notification);
				}
			}
		} finally {
			// An exception from close() here propagates to the caller as IOException.
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
			if (inputStream != null) {
				inputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}
		}

		// Returns the bytes actually written; DownloadTask sends nothing when this is 0.
		return downloadCount;

	}
}
