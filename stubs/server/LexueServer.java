/*
 * Each handler answers HTTP 200 whatever it returns, so a missing pid or price shows only as code
 * 400 inside the JSON body. Order numbers count up from the start time in milliseconds, and
 * everything kept is lost when the process ends.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Stand-in for the app's backend at Param.Url.ROOT, which can't be had here: a JDK-only server of the two
 * calls that the app makes, keeping what it takes in memory. Run: java stubs/server/LexueServer.java [port]
 */
public class LexueServer {
	public static final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();
	public static final Map<String, List<Map<String, String>>> history = new ConcurrentHashMap<>();
	private static long lastOrderNum = System.currentTimeMillis();

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8380);
	}

	public static void start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		serve(server, "standard_saveOrder.ws", LexueServer::saveOrder);
		serve(server, "standard_addHistory.ws", LexueServer::addHistory);
		server.start();
	}

	private static void serve(HttpServer server, String name, Function<Map<String, String>, String> call) {
		server.createContext("/interface3/" + name, exchange -> {
			// the form fields of the body; a repeated name keeps its first value
			Map<String, String> form = new TreeMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] field = pair.split("=", 2);
				if (field.length == 2) {
					form.putIfAbsent(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
							URLDecoder.decode(field[1], StandardCharsets.UTF_8));
				}
			}
			System.out.println(exchange.getRequestMethod() + " " + name + " " + form);
			byte[] answer = call.apply(form).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
	}

	private static synchronized String saveOrder(Map<String, String> form) {
		if (form.getOrDefault("pid", "").isEmpty() || form.getOrDefault("price", "").isEmpty()) {
			return "{\"code\":\"400\",\"info\":\"pid and price are needed\"}";
		}
		form.put("orderNum", String.valueOf(++lastOrderNum));
		orders.add(form);
		return "{\"code\":\"200\",\"info\":{\"info\":{\"orderNum\":\"" + lastOrderNum + "\"}}}";
	}

	private static String addHistory(Map<String, String> form) {
		if (form.getOrDefault("pid", "").isEmpty()) {
			return "{\"code\":\"400\",\"info\":\"pid is needed\"}";
		}
		List<Map<String, String>> entries = history.computeIfAbsent(form.getOrDefault("huanId", ""),
				huanId -> new CopyOnWriteArrayList<>());
		entries.add(form);
		return "{\"code\":\"200\",\"info\":" + entries.size() + "}";
	}
}
