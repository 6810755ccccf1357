/*
 * Lazily created singleton that checks connectivity before every network call. Each query returns
 * null when offline and otherwise delegates to the shared WapcnHttpApi.
 */
package cn.talbenia.seal.core.net;

import android.content.Context;

import cn.talbenia.seal.core.error.SealException;
import cn.talbenia.seal.util.NetworkUtil;
import cn.talbenia.seal.model.UpdateResponse;
import cn.talbenia.seal.model.WhoisIcpResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SealApiClient {

	private static final String tag = SealApiClient.class.getSimpleName();

	private static SealApiClient instance;

	/**
	 * Static, but set only in the constructor, so getInstance must have run before buildWapcnUrl
	 * uses it.
	 */
	private static WapcnHttpApi wapcnApi;

	private SealApiClient() {
		wapcnApi = new WapcnHttpApi();
	}

	public static SealApiClient getInstance() {
		if (instance == null) {
			instance = new SealApiClient();
		}
		return instance;
	}

	public static String buildWapcnUrl(String url) {
		try {
			// Encodes the input as UTF-8 before the native conversion; if encoding threw, the raw
			// url would be passed on.
			url = URLEncoder.encode(url, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		return wapcnApi.wapcnUrl(url);
	}

	public UpdateResponse checkUpdate(Context context) throws SealException, IOException {
		if (NetworkUtil.isConnected(context)) {
			return wapcnApi.getNewestVersion();
		}
		return null;
	}

	public WhoisIcpResponse queryWhoisIcp(Context context, String domain) throws SealException, IOException {
		if (NetworkUtil.isConnected(context)) {
			return wapcnApi.whoisIcp(domain);
		}
		return null;
	}
}
