/*
 * Shows the about screen: a title bar around the about layout, and one line with the app name
 * followed by the installed version name.
 */
package cn.talbenia.seal.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import cn.talbenia.seal.R;
import cn.talbenia.seal.util.AnimUtil;
import cn.talbenia.seal.view.TitleBar;

public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnimUtil.overridePendingAnim(this);
		TitleBar titleBar = new TitleBar(this, R.layout.activity_about);
		setContentView(titleBar);
		titleBar.configure(0, null, getString(R.string.about), null);

		String versionName;
		try {
			// Looking up our own package should not fail; if it does, the line shows the name and
			// a trailing space, e.g. "Name " instead of "Name 1.2".
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = "";
		}
		((TextView) findViewById(R.id.tv_about)).setText(getString(R.string.app_name) + " " + versionName);
	}
}
