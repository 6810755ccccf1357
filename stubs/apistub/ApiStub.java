/*
 * API 服务器 (http://api.example/cmd) 的替代品：只在本机运行和测试时用，应用的 HTTP 经
 * http.proxyHost / http.proxyPort 指到这里，请求里的地址保持原样。
 * cmd=getNewestPlat 答它持有的版本（版本号和由它自己提供的 apk 下载地址），
 * cmd=whoisIcp 按域名或 ICP 备案号查 stubs/records.txt 里的记录，查不到答 status "1"。
 */
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiStub implements HttpHandler {

	public static final String APK_URL = "http://api.example/release/seal.apk";

	private final HttpServer server;
	private final int versionCode;
	private final File apk;
	private final List<String> records;

	// apk 下载请求的次数
	public volatile int apkRequests;

	public ApiStub(int port, int versionCode, File apk) throws IOException {
		this.versionCode = versionCode;
		this.apk = apk;
		records = Files.readAllLines(new File("stubs/records.txt").toPath(), StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			if (exchange.getRequestURI().toString().equals(APK_URL)) {
				apkRequests++;
				send(exchange, apk.exists() ? 200 : 404, apk.exists() ? Files.readAllBytes(apk.toPath()) : new byte[0]);
				return;
			}
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			JSONObject answer = new JSONObject().put("status", "1");
			if ("getNewestPlat".equals(form.get("cmd"))) {
				answer.put("status", "0").put("result", new JSONObject()
						.put("versionCode", String.valueOf(versionCode)).put("downloadUrl", APK_URL));
			} else if ("whoisIcp".equals(form.get("cmd"))) {
				String website = form.get("website");
				for (String line : records) {
					String[] r = line.split("\t");
					if (!line.startsWith("#") && (r[0].equals(website) || ("www." + r[0]).equals(website) || r[4].equals(website))) {
						answer.put("status", "0").put("result", new JSONObject().put("domain", r[0])
								.put("registrar", r[1]).put("creationDate", r[2]).put("expirationDate", r[3])
								.put("icp", r[4]).put("icpOrganizer", r[5]));
					}
				}
			}
			send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
		} catch (JSONException e) {
			send(exchange, 500, new byte[0]);
		}
	}

	private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * 参数：端口（默认 18089）、持有版本的版本号（默认 2）、apk 文件（默认 target/release.apk）。
	 */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
		int version = args.length > 1 ? Integer.parseInt(args[1]) : 2;
		new ApiStub(port, version, new File(args.length > 2 ? args[2] : "target/release.apk"));
		System.out.println("API stub on 127.0.0.1:" + port);
	}
}
