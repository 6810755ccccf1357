/*
 * Wraps AsyncTask so subclasses implement plain hooks. Each final override forwards one framework
 * callback to its hook, and an exception thrown in the background is stored instead of ending the
 * task.
 */
package cn.talbenia.seal.async;

import android.os.AsyncTask;

import cn.talbenia.seal.model.BaseResponse2;

/**
 * runInBackground 在后台线程执行，其余回调都在主线程；后台抛出的异常交给 onPostExecute。
 */
public abstract class AsyncSealTask extends AsyncTask<Object, Integer, BaseResponse2> {

	private Exception exception;

	protected abstract BaseResponse2 runInBackground(Object... params);

	protected abstract void onStart();

	protected abstract void onProgress(Integer... values);

	protected abstract void onPostExecute(BaseResponse2 result, Exception e);

	protected abstract void onCancel();

	@Override
	protected final BaseResponse2 doInBackground(Object... params) {
		try {
			return runInBackground(params);
		} catch (Exception e) {
			// On failure the result is null and the exception is set. A null result with no
			// exception means runInBackground itself returned null.
			exception = e;
			return null;
		}
	}

	@Override
	protected final void onPreExecute() {
		onStart();
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		onProgress(values);
	}

	@Override
	protected final void onPostExecute(BaseResponse2 result) {
		onPostExecute(result, exception);
	}

	@Override
	protected final void onCancelled() {
		// Per AsyncTask, a cancelled task gets onCancel instead of onPostExecute.
		onCancel();
	}
}
