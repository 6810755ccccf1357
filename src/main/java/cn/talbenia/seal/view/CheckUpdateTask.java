/*
 * Asks the server for the newest version on a background thread, then compares it with the
 * installed version code back in the fragment. A newer version opens a confirm dialog with the
 * fragment as its callback, and an equal or older one shows a toast. The download URL it stores in
 * the fragment's apkUrl is what the fragment later hands to the update service. The fragment's
 * loading view is shown in onStart and hidden once a result is handled.
 */
package cn.talbenia.seal.view;

import android.util.Log;
import android.view.View;

import cn.talbenia.seal.R;
import cn.talbenia.seal.activity.SealApplication;
import cn.talbenia.seal.core.error.SealException;
import cn.talbenia.seal.core.error.SealNotFoundException;
import cn.talbenia.seal.core.net.SealApiClient;
import cn.talbenia.seal.model.BaseResponse2;
import cn.talbenia.seal.model.UpdateResponse;
import cn.talbenia.seal.async.AsyncSealTask;
import cn.talbenia.seal.util.DialogUtil;
import cn.talbenia.seal.util.ToastUtil;

import java.io.IOException;

public class CheckUpdateTask extends
		AsyncSealTask {
	private final MoreFragment fragment;

	public CheckUpdateTask(MoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected BaseResponse2 runInBackground(Object... params) {
		SealApiClient netClient = ((SealApplication) fragment.getActivity()
				.getApplication()).getNetClient();
		try {
			return netClient.checkUpdate(fragment.getActivity());
		} catch (SealNotFoundException e) {
			Log.e(MoreFragment.TAG, e.getMessage());
		} catch (SealException e) {
			Log.e(MoreFragment.TAG, e.getMessage());
		} catch (IOException e) {
			Log.e(MoreFragment.TAG, "IOException");
		}
		// Each of the three caught failures is only logged and becomes a null result, which
		// onPostExecute reports as a network error.
		return null;
	}

	@Override
	protected void onStart() {
		fragment.stubView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onProgress(Integer... progress) {

	}

	@Override
	protected void onPostExecute(BaseResponse2 result, Exception e) {
		// The fragment has left its activity when the user left the screen meanwhile; nothing is
		// shown then.
		if (fragment.getActivity() == null) {
			return;
		}
		if (result != null) {
			UpdateResponse resp = (UpdateResponse) result;
			if ("0".equals(resp.getStatus()) && resp.getResult() != null) {
				String versionServer = resp.getResult().getVersionCode();
				fragment.apkUrl = resp.getResult().getDownloadUrl();

				try {
					// A server version that is not a whole number, for example "1.2", throws here;
					// it is only logged, so no toast or dialog appears, but the loading view still
					// hides.
					if (Integer.parseInt(versionServer) <= SealApplication.versionCode) {
						ToastUtil.show(fragment.getActivity(), R.string.is_newest);
					} else {
						if (!fragment.getActivity().isFinishing()) {
							DialogUtil.showConfirmDialog(fragment.getActivity(),
									R.string.found_new_version, fragment);
						}
					}
				} catch (NumberFormatException e1) {
					Log.e(MoreFragment.TAG, e1.getMessage());
				}
			} else {
				ToastUtil.show(fragment.getActivity(), R.string.resp_error);
			}
		} else {
			ToastUtil.show(fragment.getActivity(), R.string.network_error);
		}

		// Runs on every path that shows a result, so the loading indicator hides.
		fragment.stubView.setVisibility(View.GONE);
	}

	@Override
	protected void onCancel() {

	}
}
