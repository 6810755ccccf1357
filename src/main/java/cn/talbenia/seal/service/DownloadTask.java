/*
 * Downloads the update apk on a worker thread into the file the service chose, then checks that
 * the archive has this app's package name and signatures before reporting success. The outcome
 * reaches the service's handler as message code 0 (done) or 1 (failed). The message is taken from
 * the handler when the task is built, so run only sets its code and sends it.
 */
package cn.talbenia.seal.service;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

class DownloadTask implements Runnable {
	private final UpdateService service;
	Message message;

	DownloadTask(UpdateService service) {
		this.service = service;
		message = service.handler.obtainMessage();
	}

	@Override
	public void run() {
		try {
			if (!service.apkDir.exists()) {
				service.apkDir.mkdirs();
			}

			if (!service.apkFile.exists()) {
				service.apkFile.createNewFile();
			}

			long downloadSize = service.downloadFile(service.apkUrl,
					service.apkFile.getAbsolutePath());
			if (downloadSize > 0) {
				if (!hasOwnSignature(service.apkFile)) {
					throw new IOException("apk signature mismatch");
				}
				// Download completed
				message.what = 0;
				service.handler.sendMessage(message);
			}
		} catch (Exception e) {
			// Concatenating with an empty string turns a null exception message into the text
			// "null", so Log.e always gets a string.
			Log.e(UpdateService.TAG, e.getMessage() + "");
			// Download failed
			message.what = 1;
			// Send message
			service.handler.sendMessage(message);
		}
	}

	/**
	 * True only when the archive parses, carries at least one signature, has this app's package
	 * name and an equal signature array in the same order; a lookup failure for the running
	 * package also yields false.
	 */
	private boolean hasOwnSignature(File apk) {
		PackageManager pm = service.getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(
				apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null
				|| archiveInfo.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo ownInfo = pm.getPackageInfo(service.getPackageName(),
					PackageManager.GET_SIGNATURES);
			return service.getPackageName().equals(archiveInfo.packageName)
					&& Arrays.equals(ownInfo.signatures, archiveInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
