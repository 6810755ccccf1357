/*
 * Decodes the update-check reply. status is required; result is optional and gives a null result
 * when missing, but if present both of its fields are required.
 */
package cn.talbenia.seal.core.net.http.parser.impl;

import cn.talbenia.seal.core.error.SealException;
import cn.talbenia.seal.core.net.http.parser.ResponseParser;
import cn.talbenia.seal.model.BaseResponse2;
import cn.talbenia.seal.model.UpdateResponse;
import cn.talbenia.seal.model.UpdateResponse.UpdateResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {"status":"0","result":{"versionCode":"2","downloadUrl":"http://..."}}
 */
public class UpdateResponseParser implements ResponseParser {

	@Override
	public BaseResponse2 parse(String content) throws SealException {
		try {
			JSONObject json = new JSONObject(content);
			JSONObject result = json.optJSONObject("result");
			// versionCode stays a string here, so callers must parse it before comparing versions.
			return new UpdateResponse(json.getString("status"), result == null ? null
					: new UpdateResult(result.getString("versionCode"), result.getString("downloadUrl")));
		} catch (JSONException e) {
			// Bad JSON or any missing required key ends up here, and only the JSON error message
			// is kept.
			throw new SealException(e.getMessage());
		}
	}
}
