/*
 * Second splash step: asks the server for the newest version in the background. Afterwards it
 * either proceeds to the main screen, offers an update dialog or reports failure to the activity.
 * Every kind of background failure reaches the post step as a null result.
 */
package cn.talbenia.seal.activity;

import android.util.Log;

import cn.talbenia.seal.R;
import cn.talbenia.seal.async.AsyncSealTask;
import cn.talbenia.seal.core.error.SealException;
import cn.talbenia.seal.core.error.SealNotFoundException;
import cn.talbenia.seal.core.net.SealApiClient;
import cn.talbenia.seal.util.DialogUtil;
import cn.talbenia.seal.util.ToastUtil;
import cn.talbenia.seal.model.BaseResponse2;
import cn.talbenia.seal.model.UpdateResponse;

import java.io.IOException;

public class UpdateCheckTask extends AsyncSealTask {
	final SplashActivity activity;

	public UpdateCheckTask(SplashActivity a) {
		this.activity = a;
	}

	@Override
	protected BaseResponse2 runInBackground(Object... params) {
		// Cancellation is read from the activity's updateTask field, not from this instance
		// directly.
		if (!activity.updateTask.isCancelled()) {
			SealApiClient client = ((SealApplication) activity.getApplication()).getNetClient();
			try {
				// The client itself returns null when there is no connection, which the post step
				// reports as a network error.
				return client.checkUpdate(activity);
			} catch (SealNotFoundException e) {
				Log.e(SplashActivity.TAG, e.getMessage());
			} catch (SealException e) {
				Log.e(SplashActivity.TAG, e.getMessage());
			} catch (IOException e) {
				Log.e(SplashActivity.TAG, "IOException");
			}
		}
		return null;
	}

	@Override
	protected void onStart() {
		activity.statusText.setText(activity.getString(R.string.check_update));
	}

	@Override
	protected void onProgress(Integer... values) {
	}

	@Override
	protected void onPostExecute(BaseResponse2 r, Exception e) {
		if (r != null) {
			UpdateResponse response = (UpdateResponse) r;
			if ("0".equals(response.getStatus()) && response.getResult() != null) {
				String vercode = response.getResult().getVersionCode();
				// Stored on the activity before the versions are compared, so it is already set if
				// the update dialog appears.
				activity.downloadUrl = response.getResult().getDownloadUrl();
				try {
					// A server value of "13" against a local 12 offers the update, while "12" or
					// lower counts as up to date.
					if (Integer.parseInt(vercode) <= SealApplication.versionCode) {
						ToastUtil.show(activity, R.string.is_newest);
						activity.startMainActivity();
					} else {
						if (!activity.isFinishing()) {
							// The activity is passed as the dialog's listener; the dialog is
							// skipped if the activity is already finishing.
							DialogUtil.showConfirmDialog(activity, R.string.found_new_version, activity);
						}
					}
				} catch (NumberFormatException e2) {
					// An unparseable server version is logged and handled like "no update".
					Log.e(SplashActivity.TAG, e2.getMessage());
					activity.startMainActivity();
				}
			} else {
				ToastUtil.show(activity, R.string.resp_error);
				activity.onCheckFailed();
			}
		} else {
			ToastUtil.show(activity, R.string.network_error);
			activity.onCheckFailed();
		}
	}

	@Override
	protected void onCancel() {
	}
}
