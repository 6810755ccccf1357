/*
 * Callback with two argument-free hooks, onPrepare and onComplete, that implementers must both
 * provide.
 */
package cn.talbenia.seal.callback;

public interface StatusCallback {

	public void onPrepare();

	public void onComplete();

}
