/*
 * Base of every API reply, holding only its status string; subclasses add the decoded result.
 */
package cn.talbenia.seal.model;

public class BaseResponse2 {

	// "0" 表示成功
	private final String status;

	public BaseResponse2(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}
}
