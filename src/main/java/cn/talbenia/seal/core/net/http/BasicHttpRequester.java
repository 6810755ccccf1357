/*
 * Sends form POSTs through one DefaultHttpClient. createHttpPost builds the request;
 * executeHttpRequest runs it, raises SealException for any status other than 200, and otherwise
 * leaves decoding to the given ResponseParser.
 */
package cn.talbenia.seal.core.net.http;

import cn.talbenia.seal.core.error.SealException;
import cn.talbenia.seal.core.net.http.parser.ResponseParser;
import cn.talbenia.seal.model.BaseResponse2;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 以表单 POST 请求接口，把返回的正文交给解析器。
 */
public class BasicHttpRequester implements HttpRequester {

	private final DefaultHttpClient httpClient;

	public BasicHttpRequester(DefaultHttpClient httpClient) {
		this.httpClient = httpClient;
	}

	@Override
	public HttpPost createHttpPost(String url, NameValuePair... nameValuePairs) {
		HttpPost method = new HttpPost(url);
		try {
			// Pairs are form-encoded in UTF-8; with no pairs the body is empty.
			method.setEntity(new UrlEncodedFormEntity(Arrays.asList(nameValuePairs), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// Java always supports UTF-8, so this should not happen; it is rethrown unchecked.
			throw new IllegalStateException(e);
		}
		return method;
	}

	@Override
	public BaseResponse2 executeHttpRequest(HttpPost method, ResponseParser parser)
			throws SealException, IOException {
		HttpResponse response = httpClient.execute(method);
		int statusCode = response.getStatusLine().getStatusCode();
		// The body is read before the status check so the entity is consumed either way, which
		// frees the client's connection for the next request.
		String content = EntityUtils.toString(response.getEntity(), "UTF-8");
		if (statusCode != HttpStatus.SC_OK) {
			// For example, status 404 gives message "HTTP 404" and code "404". Other 2xx statuses
			// such as 201 are also treated as errors.
			throw new SealException("HTTP " + statusCode, String.valueOf(statusCode));
		}
		return parser.parse(content);
	}
}
