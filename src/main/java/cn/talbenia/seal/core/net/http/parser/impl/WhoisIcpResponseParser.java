/*
 * Decodes the record-lookup reply into a WhoisIcpResponse, copying the nested result object field
 * by field.
 */
package cn.talbenia.seal.core.net.http.parser.impl;

import cn.talbenia.seal.core.error.SealException;
import cn.talbenia.seal.core.net.http.parser.ResponseParser;
import cn.talbenia.seal.model.BaseResponse2;
import cn.talbenia.seal.model.WhoisIcpResponse;
import cn.talbenia.seal.model.WhoisIcpResponse.WhoisIcpResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {"status":"0","result":{"domain":..,"registrar":..,"creationDate":..,"expirationDate":..,"icp":..,"icpOrganizer":..}}
 */
public class WhoisIcpResponseParser implements ResponseParser {

	@Override
	public BaseResponse2 parse(String content) throws SealException {
		try {
			JSONObject json = new JSONObject(content);
			JSONObject r = json.optJSONObject("result");
			// Only domain is required. The other five use optString, so a result holding only a
			// domain gives empty strings, never null, for registrar, dates, icp and organizer.
			return new WhoisIcpResponse(json.getString("status"), r == null ? null
					: new WhoisIcpResult(r.getString("domain"), r.optString("registrar"),
							r.optString("creationDate"), r.optString("expirationDate"),
							r.optString("icp"), r.optString("icpOrganizer")));
		} catch (JSONException e) {
			// A missing status, a missing domain or an unparsable body all end up here.
			throw new SealException(e.getMessage());
		}
	}
}
