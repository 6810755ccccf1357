/*
 * Application object created before any activity. It holds the shared API client and stores the
 * installed versionCode in a static field for screens to read. getSealDir names the
 * external-storage folder where the update apk is kept.
 */
package cn.talbenia.seal.activity;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Environment;

import cn.talbenia.seal.core.net.SealApiClient;

import java.io.File;

public class SealApplication extends Application {

	public static int versionCode;

	// 新版本 apk 在 getSealDir() 下的文件名
	public static final String apkName = "seal.apk";

	private SealApiClient netClient;

	@Override
	public void onCreate() {
		super.onCreate();
		netClient = SealApiClient.getInstance();
		try {
			versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			versionCode = 0;
		}
	}

	public SealApiClient getNetClient() {
		return netClient;
	}

	public static String getSealDir() {
		// For example, storage at /sdcard gives /sdcard/seal. The folder is only named here; this
		// code does not create it.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "seal";
	}
}
