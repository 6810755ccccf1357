/*
 * Shows a yes/no confirmation where both buttons share one listener that reports to a
 * StatusCallback.
 */
package cn.talbenia.seal.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.talbenia.seal.callback.StatusCallback;

public class DialogUtil {

	/**
	 * 确定：先 onPrepare 再 onComplete；取消：只 onComplete。
	 */
	public static void showConfirmDialog(Context context, int messageId, final StatusCallback callback) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					callback.onPrepare();
				}
				callback.onComplete();
			}
		};
		// Not cancelable, so back or a touch outside cannot close it. Only a button can, which
		// guarantees onComplete runs.
		new AlertDialog.Builder(context).setMessage(messageId).setCancelable(false)
				.setPositiveButton(android.R.string.ok, listener)
				.setNegativeButton(android.R.string.cancel, listener).show();
	}
}
