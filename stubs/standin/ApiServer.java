// Stand-in for the app's config and feedback server (getads, feedback) on 127.0.0.1.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApiServer {
    public final List<Map<String, String>> received = new CopyOnWriteArrayList<>();
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final HttpServer server;

    private record Answer(int code, String json) {}

    private ApiServer(int port) throws IOException {
        Path data = Path.of("stubs", "ads-config.json");
        if (Files.exists(data)) {
            try (Reader in = Files.newBufferedReader(data)) {
                JsonParser.parseReader(in).getAsJsonObject().entrySet()
                        .forEach(e -> answers.put(e.getKey(), new Answer(200, e.getValue().toString())));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API server on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); }

    public void answer(int appId, String json) { answer(appId, 200, json); }

    public void answer(int appId, int httpCode, String json) { answers.put("" + appId, new Answer(httpCode, json)); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        Answer answer = new Answer(404, status(false, "no such endpoint"));
        if (path.endsWith("/getads") && ex.getRequestMethod().equals("GET")) {
            String id = form(ex.getRequestURI().getRawQuery()).get("app_id");
            answer = answers.getOrDefault(String.valueOf(id).trim(), new Answer(200, status(false, null)));
        } else if (path.endsWith("/feedback") && ex.getRequestMethod().equals("POST")) {
            Map<String, String> fields = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String missing = fields.getOrDefault("title", "").isBlank() ? "title"
                    : fields.getOrDefault("description", "").isBlank() ? "description" : null;
            if (missing == null) received.add(fields);
            answer = new Answer(200, missing != null ? status(false, missing + " is missing")
                    : status(true, "Thank you for your feedback!"));
        }
        byte[] body = answer.json().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer.code(), body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static String status(boolean ok, String message) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("status", ok);
        if (message != null) json.put("message", message);
        return new Gson().toJson(json);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8123).url());
    }
}
