/*
 * Opens the system share chooser, titled with the share string, to send the app's fixed share text
 * as plain text.
 */
package cn.talbenia.seal.util;

import android.app.Activity;
import android.content.Intent;

import cn.talbenia.seal.R;

public class ShareUtils {

	public static void share(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
	}
}
