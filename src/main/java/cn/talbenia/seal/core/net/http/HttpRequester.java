/*
 * Contract for the HTTP layer: build a POST from form fields, then execute it and get the reply
 * decoded by a ResponseParser. HTTP failures come back as SealException and transport failures as
 * IOException.
 */
package cn.talbenia.seal.core.net.http;

import cn.talbenia.seal.core.error.SealException;
import cn.talbenia.seal.core.net.http.parser.ResponseParser;
import cn.talbenia.seal.model.BaseResponse2;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;

import java.io.IOException;

public interface HttpRequester {

	public HttpPost createHttpPost(String url, NameValuePair... nameValuePairs);

	public BaseResponse2 executeHttpRequest(HttpPost method, ResponseParser parser)
			throws SealException, IOException;
}
