/*
 * Creates the HTTP client for API calls and routes it through a proxy when the JVM proxy
 * properties are set.
 */
package cn.talbenia.seal.core.net.http;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpClientFactory {

	/**
	 * 与 HttpURLConnection 一样遵从 http.proxyHost / http.proxyPort 系统属性。
	 */
	public static DefaultHttpClient createHttpClient() {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		String proxyHost = System.getProperty("http.proxyHost");
		if (proxyHost != null) {
			// Integer.getInteger returns 80 when http.proxyPort is absent or not a number, so
			// setting only the host means port 80.
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					new HttpHost(proxyHost, Integer.getInteger("http.proxyPort", 80)));
		}
		return httpClient;
	}
}
