/*
 * Stand-in for the article and sign-in server, http://api.example/. It listens on 127.0.0.1 at
 * the JVM's http.proxyPort, so that the proxy setting brings it every request for that host, with
 * the absolute URL in the request line. It computes each answer from stubs/articles.tsv and
 * stubs/users.tsv.
 */
package cn.lorvaria.carrot3assist;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {
	private static final int PAGE_SIZE = 20;

	/** Starts the server, unless one already listens (started by tests in another sandbox). */
	public static void start() throws IOException {
		HttpServer server;
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
		} catch (BindException e) {
			return;
		}
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = new HashMap<String, String>();
				String raw = exchange.getRequestURI().getRawQuery();
				for (String pair : raw == null ? new String[0] : raw.split("&")) {
					String[] nameValue = pair.split("=", 2);
					query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", "UTF-8"));
				}
				byte[] body = ("Member".equals(query.get("m")) ? login(query) : articles(query))
						.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		});
		server.start();
	}

	/** The page of the articles (id, typeid, arcenumid, pubdate, title) that match the query. */
	private static String articles(Map<String, String> query) throws IOException {
		int page = number(query, "page");
		StringBuilder list = new StringBuilder();
		int matches = 0;
		for (String line : lines("stubs/articles.tsv")) {
			String[] article = line.split("\t");
			if (matches(query, "typeid", article[1]) && matches(query, "arcenumid", article[2])
					&& article[4].contains(query.getOrDefault("keyword", ""))) {
				if (matches / PAGE_SIZE == page - 1) {
					list.append(list.length() == 0 ? "" : ",").append(String.format(
							"{\"id\":%s,\"title\":\"%s\",\"pubdate\":\"%s\"}", article[0], article[4], article[3]));
				}
				matches++;
			}
		}
		return "{\"next\":" + (matches > page * PAGE_SIZE) + ",\"list\":[" + list + "]}";
	}

	/** The uid of the user (name, password, uid) with the given name and password. */
	private static String login(Map<String, String> query) throws IOException {
		for (String line : lines("stubs/users.tsv")) {
			String[] user = line.split("\t");
			if (user[0].equals(query.get("username")) && user[1].equals(query.get("password"))) {
				return "{\"uid\":" + user[2] + "}";
			}
		}
		return "{\"uid\":-1,\"msg\":\"用户名或密码错误\"}";
	}

	/** A value of 0, or none, does not filter. */
	private static boolean matches(Map<String, String> query, String field, String value) {
		int wanted = number(query, field);
		return wanted == 0 || wanted == Integer.parseInt(value);
	}

	private static int number(Map<String, String> query, String field) {
		String value = query.get(field);
		return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
	}

	private static List<String> lines(String file) throws IOException {
		return Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
	}
}
