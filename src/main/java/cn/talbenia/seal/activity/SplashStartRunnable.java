/*
 * Runnable that, when run, asks the splash activity to open the main activity.
 */
package cn.talbenia.seal.activity;

class SplashStartRunnable implements Runnable {
	final SplashActivity activity;

	SplashStartRunnable(SplashActivity a) {
		this.activity = a;
	}

	@Override
	public void run() {
		activity.startMainActivity();
	}
}
