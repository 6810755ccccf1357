/*
 * Puts text on the system clipboard as a plain-text clip, using the text as its label too, and
 * replaces the current clip.
 */
package cn.talbenia.seal.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

	public static void copy(Context context, String text) {
		ClipboardManager manager = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		manager.setPrimaryClip(ClipData.newPlainText(text, text));
	}
}
