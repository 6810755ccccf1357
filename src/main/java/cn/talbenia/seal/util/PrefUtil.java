/*
 * Stores one string in the private "seal" preferences file; commit writes it to disk before
 * returning.
 */
package cn.talbenia.seal.util;

import android.content.Context;

public class PrefUtil {

	private static final String PREF_NAME = "seal";

	public static void save(Context context, String key, String value) {
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
