/*
 * Runs a whois/ICP query for the website given as the first execute parameter and shows the
 * loading view while it runs. Afterwards it fills the result activity and clears this task id's
 * executed flag in the shared task host.
 */
package cn.talbenia.seal.activity;

import android.util.Log;
import android.view.View;

import cn.talbenia.seal.R;
import cn.talbenia.seal.async.AsyncSealTask;
import cn.talbenia.seal.core.error.SealException;
import cn.talbenia.seal.core.error.SealNotFoundException;
import cn.talbenia.seal.core.net.SealApiClient;
import cn.talbenia.seal.util.ToastUtil;
import cn.talbenia.seal.model.BaseResponse2;
import cn.talbenia.seal.model.WhoisIcpResponse;

import java.io.IOException;

public class WhoisTask extends AsyncSealTask {
	final SealResultActivity activity;

	public WhoisTask(SealResultActivity a) {
		this.activity = a;
	}

	@Override
	protected BaseResponse2 runInBackground(Object... params) {
		SealApiClient client = ((SealApplication) activity.getApplication()).getNetClient();
		try {
			// Callers must pass the website as a String in params[0].
			String website = (String) params[0];
			// Returns null when offline; not-found, server and IO errors are logged and also end
			// as null.
			return client.queryWhoisIcp(activity, website);
		} catch (SealNotFoundException e) {
			Log.e(SealResultActivity.TAG, e.getMessage());
		} catch (SealException e) {
			Log.e(SealResultActivity.TAG, e.getMessage());
		} catch (IOException e) {
			Log.e(SealResultActivity.TAG, "IOException");
		}
		return null;
	}

	@Override
	protected void onStart() {
		activity.loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(BaseResponse2 r, Exception e) {
		if (r != null) {
			WhoisIcpResponse response = (WhoisIcpResponse) r;
			// Only status "0" fills in the result; any other status leaves the result view
			// unchanged and shows no message.
			if ("0".equals(response.getStatus())) {
				activity.setWhoisResult(response.getResult());
			}
		} else {
			ToastUtil.show(activity, R.string.network_error);
			// The activity is finished on null, but the view updates below still run.
			activity.finish();
		}
		activity.loadingView.setVisibility(View.GONE);
		activity.resultView.setVisibility(View.VISIBLE);
		// Resetting the flag to false lets TaskHost.runTask start this task id again later.
		SealResultActivity.taskHost.setExecuted(activity.taskId, false);
	}

	@Override
	protected void onProgress(Integer... values) {
	}

	@Override
	protected void onCancel() {
	}
}
