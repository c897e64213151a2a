// Stand-in for the SMS platform, which cannot be had here: checks the login and the batch,
// "delivers" each message by printing it and answers a batch number or an error code.
// Run: java stubs/SmsPlatform.java PORT ACCOUNT PASSWORD SDK_ID SDK_PASSWORD
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class SmsPlatform {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/sms", ex -> {
			Map<String, List<String>> form = new HashMap<>();
			for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				form.computeIfAbsent(kv[0], k -> new ArrayList<>()).add(kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
			List<String> mobiles = form.getOrDefault("mobile", List.of()), contents = form.getOrDefault("content", List.of());
			String answer;
			if (!List.of(args[1]).equals(form.get("account")) || !List.of(args[2]).equals(form.get("password"))) answer = "-1";
			else if (!List.of(args[3]).equals(form.get("sdkId")) || !List.of(args[4]).equals(form.get("sdkPassword"))) answer = "-2";
			else if (mobiles.isEmpty() || mobiles.size() != contents.size()) answer = "-3";
			else if (!mobiles.stream().allMatch(m -> m.matches("\\d{11}"))) answer = "-4";
			else {
				answer = String.valueOf(System.currentTimeMillis());
				for (int i = 0; i < mobiles.size(); i++) System.out.println("batch " + answer + " to " + mobiles.get(i) + ": " + contents.get(i));
			}
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		System.out.println("SmsPlatform listening on http://localhost:" + server.getAddress().getPort() + "/sms");
	}
}
