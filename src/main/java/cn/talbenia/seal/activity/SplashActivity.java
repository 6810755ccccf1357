/*
 * Launch screen that starts InitTask in onCreate. Its StatusCallback methods are what the update
 * dialog calls: onPrepare starts UpdateService with the current downloadUrl, and onComplete moves
 * on to MainActivity.
 */
package cn.talbenia.seal.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.talbenia.seal.R;
import cn.talbenia.seal.callback.StatusCallback;
import cn.talbenia.seal.service.UpdateService;

/**
 * 启动页：InitTask 初始化后 UpdateCheckTask 检查新版本，然后进入 MainActivity。
 */
public class SplashActivity extends Activity implements StatusCallback {

	static final String TAG = SplashActivity.class.getSimpleName();

	InitTask initTask;
	UpdateCheckTask updateTask;
	TextView statusText;
	SharedPreferences preferences;
	String downloadUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		statusText = (TextView) findViewById(R.id.tv_splash_status);
		initTask = new InitTask(this);
		updateTask = new UpdateCheckTask(this);
		initTask.execute();
	}

	String getCacheData() {
		return getCacheDir().getAbsolutePath();
	}

	int getVersionCode() {
		return SealApplication.versionCode;
	}

	/**
	 * Finishing takes the splash off the back stack, so going back from the main screen does not
	 * return here.
	 */
	void startMainActivity() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	void onCheckFailed() {
		// Moves on after 1000 ms on the main thread, so a failed check still reaches the main
		// screen, one second later.
		new Handler().postDelayed(new SplashStartRunnable(this), 1000);
	}

	@Override
	public void onPrepare() {
		Intent intent = new Intent(this, UpdateService.class);
		intent.putExtra("appname", getString(R.string.app_name));
		// Sends whatever downloadUrl holds at this moment, so it must be set before the dialog is
		// confirmed.
		intent.putExtra("apkurl", downloadUrl);
		startService(intent);
	}

	@Override
	public void onComplete() {
		startMainActivity();
	}
}
