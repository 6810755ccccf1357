/*
 * First splash step: in the background it saves the activity's cache data under "cache" and raises
 * the stored "VERSION_CODE" preference. When it finishes, it always starts the activity's update
 * task, so initialisation runs before the update check.
 */
package cn.talbenia.seal.activity;

import android.preference.PreferenceManager;

import cn.talbenia.seal.R;
import cn.talbenia.seal.async.AsyncSealTask;
import cn.talbenia.seal.util.PrefUtil;
import cn.talbenia.seal.model.BaseResponse2;

public class InitTask extends AsyncSealTask {
	final SplashActivity activity;

	public InitTask(SplashActivity a) {
		this.activity = a;
	}

	@Override
	protected BaseResponse2 runInBackground(Object... params) {
		if (!activity.initTask.isCancelled()) {
			PrefUtil.save(activity, "cache", activity.getCacheData());
			activity.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
			// The preference only moves upward: a stored 3 with current 5 becomes 5, while a
			// stored value at or above the current one is left alone.
			if (activity.preferences.getInt("VERSION_CODE", 0) < activity.getVersionCode()) {
				activity.preferences.edit().putInt("VERSION_CODE", activity.getVersionCode()).commit();
			}
		}
		return null;
	}

	@Override
	protected void onStart() {
		activity.statusText.setText(activity.getString(R.string.initing));
	}

	@Override
	protected void onProgress(Integer... values) {
	}

	@Override
	protected void onPostExecute(BaseResponse2 result, Exception e) {
		// Runs even if the background work was skipped, because neither result nor exception is
		// checked.
		activity.updateTask.execute();
	}

	@Override
	protected void onCancel() {
	}
}
