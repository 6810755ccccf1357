/*
 * Checks whether a string is exactly a domain name.
 */
package cn.talbenia.seal.util;

import java.util.regex.Pattern;

public class DomainUtils {

	// 由点分开的若干段，每段是字母、数字和不在两头的连字符，最后一段是字母
	private static final Pattern DOMAIN = Pattern.compile(
			"([a-z0-9]([a-z0-9-]*[a-z0-9])?\\.)+[a-z]{2,}", Pattern.CASE_INSENSITIVE);

	public static boolean isDomain(String text) {
		// matches() needs the whole text: "portal.example" passes, while "hello seal" and dotless
		// "localhost" fail.
		return text != null && DOMAIN.matcher(text).matches();
	}
}
