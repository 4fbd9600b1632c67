package com.zenvoza.usdk.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.UUID;

import org.json.JSONObject;

/** Stand-in: the USDK's token-verify server. */
public final class VerifyServer {
	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
		server.createContext("/verify", exchange -> {
			String answer = "{\"success\":false,\"msg\":\"token missing\"}";
			try {
				JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
				String token = request.optString("token");
				if (!token.isEmpty()) {
					byte[] key = (request.optString("userId") + ":" + token).getBytes("UTF-8");
					answer = "{\"success\":true,\"uSdkToken\":\"" + UUID.nameUUIDFromBytes(key) + "\"}";
				}
			} catch (org.json.JSONException e) {
				// no token
			}
			exchange.sendResponseHeaders(200, answer.length());
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer.getBytes("UTF-8"));
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start();
	}
}
