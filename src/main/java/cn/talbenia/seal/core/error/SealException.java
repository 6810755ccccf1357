/*
 * Checked exception for app-level failures that can carry a string code alongside the message.
 */
package cn.talbenia.seal.core.error;

public class SealException extends Exception {

	private String code;

	public SealException(String detailMessage) {
		super(detailMessage);
	}

	public SealException(String detailMessage, String code) {
		super(detailMessage);
		this.code = code;
	}

}
