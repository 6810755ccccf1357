/*
 * Builds random strings of digits and lowercase letters with java.util.Random. Each of the 36
 * characters is equally likely, and length 0 gives an empty string.
 */
package cn.talbenia.seal.util;

import java.util.Random;

public class RandomUtil {

	private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyz";

	private static final Random random = new Random();

	public static String randomString(int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}
}
