/*
 * Builds form POST requests to a single command endpoint and parses the replies into response
 * models. Each call sends a "cmd" name, a fresh random 8-character "sid", a fixed "plat" value and
 * any command arguments. It then hands the request to the shared requester together with a
 * matching parser. The static block loads the native "seal" library, which must happen before
 * wapcnUrl can be called.
 */
package cn.talbenia.seal.core.net;

import cn.talbenia.seal.core.error.SealException;
import cn.talbenia.seal.core.net.http.BasicHttpRequester;
import cn.talbenia.seal.core.net.http.HttpClientFactory;
import cn.talbenia.seal.core.net.http.HttpRequester;
import cn.talbenia.seal.core.net.http.parser.impl.UpdateResponseParser;
import cn.talbenia.seal.core.net.http.parser.impl.WhoisIcpResponseParser;
import cn.talbenia.seal.util.RandomUtil;
import cn.talbenia.seal.model.UpdateResponse;
import cn.talbenia.seal.model.WhoisIcpResponse;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

import java.io.IOException;

public class WapcnHttpApi {

	private final static String tag = WapcnHttpApi.class.getSimpleName();

	/**
	 * One HTTP client per instance, used by the requester for every call.
	 */
	private final DefaultHttpClient httpClient = HttpClientFactory.createHttpClient();

	private HttpRequester requester = new BasicHttpRequester(httpClient);

	static {
		System.loadLibrary("seal");
	}

	private String getApiUrl() {
		return "http://api.example/cmd";
	}

	private String newSessionId() {
		// A new random id is generated for every request rather than being kept per instance.
		return RandomUtil.randomString(8);
	}

	public native String wapcnUrl(String schemeUrl);

	/**
	 * 请求最新版本号
	 */
	public UpdateResponse getNewestVersion() throws SealException, IOException {
		HttpPost method = requester.createHttpPost(getApiUrl(), new BasicNameValuePair("cmd", "getNewestPlat"),
				new BasicNameValuePair("sid", newSessionId()), new BasicNameValuePair("plat",
						"android-kx"));
		// The cast relies on UpdateResponseParser producing an UpdateResponse.
		return (UpdateResponse) requester.executeHttpRequest(method, new UpdateResponseParser());
	}

	public WhoisIcpResponse whoisIcp(String domain) throws SealException, IOException {
		HttpPost method = requester.createHttpPost(getApiUrl(), new BasicNameValuePair("cmd", "whoisIcp"),
				new BasicNameValuePair("sid", newSessionId()), new BasicNameValuePair("plat",
						"android-kx"), new BasicNameValuePair("website", domain));
		return (WhoisIcpResponse) requester.executeHttpRequest(method, new WhoisIcpResponseParser());
	}
}
