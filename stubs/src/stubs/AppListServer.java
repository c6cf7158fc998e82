// Stand-in for the app-list server that MainActivity.fetchAppList posts to: a small HTTP server on
// 127.0.0.1 that answers the POST with the apps in a data file (app_list.json in its folder),
// leaving out the package that asks, and serves the icons that the list names.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListServer {

	private final File folder;
	private final HttpServer server;

	public AppListServer(File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/app_list", this::answerList);
		server.createContext("/icons/", this::answerIcon);
		server.start();
	}

	/** The address that AppConstants.appListUrl takes to reach this server. */
	public String url() {
		return base() + "app_list";
	}

	public void stop() {
		server.stop(0);
	}

	private String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	private void answerList(HttpExchange exchange) throws IOException {
		String pid = null;
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] keyValue = pair.split("=", 2);
			if (keyValue.length == 2 && keyValue[0].equals("pid"))
				pid = URLDecoder.decode(keyValue[1], "UTF-8");
		}
		JSONObject answer = new JSONObject();
		try {
			if (pid == null || pid.isEmpty()) {
				answer.put("success", 0);
			} else {
				String data = new String(Files.readAllBytes(new File(folder, "app_list.json").toPath()), StandardCharsets.UTF_8);
				JSONArray apps = new JSONObject(data).getJSONArray("app_list");
				JSONArray listed = new JSONArray();
				for (int i = 0; i < apps.length(); i++) {
					JSONObject app = apps.getJSONObject(i);
					if (app.getString("package_name").equals(pid))
						continue;
					app.put("infinity_icon", base() + app.getString("infinity_icon"));
					listed.put(app);
				}
				answer.put("success", 1);
				answer.put("app_list", listed);
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	private void answerIcon(HttpExchange exchange) throws IOException {
		File icon = new File(folder, exchange.getRequestURI().getPath().substring(1));
		if (icon.isFile())
			send(exchange, 200, Files.readAllBytes(icon.toPath()));
		else
			send(exchange, 404, new byte[0]);
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
