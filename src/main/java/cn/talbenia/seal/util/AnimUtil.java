/*
 * Hands one pending transition to the next activity through static fields, applied once and then
 * cleared; an enter value of 0 means nothing is pending.
 */
package cn.talbenia.seal.util;

import android.app.Activity;

/**
 * 打开界面前记下切换动画，新界面在 onCreate 里用上。
 */
public class AnimUtil {

	private static int enterAnim;
	private static int exitAnim;

	public static void setPendingAnim(int enter, int exit) {
		enterAnim = enter;
		exitAnim = exit;
	}

	public static void overridePendingAnim(Activity activity) {
		if (enterAnim != 0) {
			activity.overridePendingTransition(enterAnim, exitAnim);
			enterAnim = 0;
			exitAnim = 0;
		}
	}
}
