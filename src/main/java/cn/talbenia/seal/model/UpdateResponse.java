/*
 * Update-check reply: the status, plus an optional result with the newest versionCode and its
 * download URL, both kept as the strings the server sent.
 */
package cn.talbenia.seal.model;

public class UpdateResponse extends BaseResponse2 {

	private final UpdateResult result;

	public UpdateResponse(String status, UpdateResult result) {
		super(status);
		this.result = result;
	}

	/**
	 * Null when the reply had no result object.
	 */
	public UpdateResult getResult() {
		return result;
	}

	public static class UpdateResult {
		private final String versionCode;
		private final String downloadUrl;

		public UpdateResult(String versionCode, String downloadUrl) {
			this.versionCode = versionCode;
			this.downloadUrl = downloadUrl;
		}

		public String getVersionCode() {
			return versionCode;
		}

		public String getDownloadUrl() {
			return downloadUrl;
		}
	}
}
