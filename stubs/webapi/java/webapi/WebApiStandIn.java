// Stands in for the app's web API: the server behind every URL_BASE
// (…/index.php/api/stxd/Stxd/{name}), which can't be had here. It answers the list POSTs from
// data/{name}.json (filtered by searchword; page n is the first 15·n matches) and serves the
// image, PDF and reference files the items link to from files/. The app reaches it as an HTTP
// proxy (http.proxyHost / http.proxyPort), so request lines may carry an absolute URI; only its
// path is used.
package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WebApiStandIn {

    private static final String API_PREFIX = "/index.php/api/stxd/Stxd/";
    private static final int PAGE_SIZE = 15;

    private final HttpServer server;
    private final Path root;

    private WebApiStandIn(HttpServer server, Path root) {
        this.server = server;
        this.root = root;
    }

    public static WebApiStandIn start(int port, Path root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WebApiStandIn standIn = new WebApiStandIn(server, root.toAbsolutePath().normalize());
        server.createContext("/", standIn::handle);
        server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path root = Path.of(args.length > 1 ? args[1] : "stubs/webapi");
        start(port, root);
        System.out.println("Web API stand-in on 127.0.0.1:" + port + ", data from " + root.toAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path == null || path.contains("..")) {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST") && path.startsWith(API_PREFIX)) {
                answerList(ex, path.substring(API_PREFIX.length()));
            } else if (method.equals("GET") && path.startsWith("/files/")) {
                answerFile(ex, path.substring(1));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void answerList(HttpExchange ex, String name) throws IOException {
        Path file = root.resolve("data").resolve(name + ".json");
        if (name.isEmpty() || name.contains("/") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> form = readForm(ex.getRequestBody());
        String word = form.getOrDefault("searchword", "").toLowerCase(Locale.ROOT);
        String pageText = form.getOrDefault("page", "");
        int page;
        try {
            page = pageText.isEmpty() ? 1 : Integer.parseInt(pageText);
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            send(ex, 400, "text/plain", "Bad page".getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<String> kept = new ArrayList<>();
        for (String item : splitItems(Files.readString(file, StandardCharsets.UTF_8))) {
            if (word.isEmpty() || titleOf(item).toLowerCase(Locale.ROOT).contains(word)) {
                kept.add(item);
            }
        }
        int to = (int) Math.min((long) page * PAGE_SIZE, kept.size());
        String body = "[" + String.join(",\n", kept.subList(0, to)) + "]";
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private void answerFile(HttpExchange ex, String relative) throws IOException {
        Path file = root.resolve(relative).normalize();
        if (!file.startsWith(root.resolve("files")) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".pdf") ? "application/pdf"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(key, value);
        }
        return form;
    }

    /** Splits a JSON array of flat objects into the objects' texts, skipping braces inside strings. */
    static List<String> splitItems(String json) {
        List<String> items = new ArrayList<>();
        boolean inString = false;
        int depth = 0;
        int start = -1;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                if (depth++ == 0) start = i;
            } else if (c == '}') {
                if (--depth == 0) items.add(json.substring(start, i + 1));
            }
        }
        return items;
    }

    /** The decoded "title" string of a flat object's text, or "" when it has none. */
    static String titleOf(String item) {
        int[] pos = {0};
        while (true) {
            int quote = item.indexOf('"', pos[0]);
            if (quote < 0) return "";
            pos[0] = quote + 1;
            String key = readString(item, pos);
            int colon = item.indexOf(':', pos[0]);
            int p = colon + 1;
            while (p < item.length() && Character.isWhitespace(item.charAt(p))) p++;
            if (p < item.length() && item.charAt(p) == '"') {
                pos[0] = p + 1;
                String value = readString(item, pos);
                if (key.equals("title")) return value;
            } else {
                pos[0] = p;
            }
            int comma = item.indexOf(',', pos[0]);
            if (comma < 0) return "";
            pos[0] = comma + 1;
        }
    }

    /** Reads a JSON string body starting at pos[0] (just past the opening quote); leaves pos past the closing quote. */
    private static String readString(String s, int[] pos) {
        StringBuilder sb = new StringBuilder();
        int i = pos[0];
        while (i < s.length() && s.charAt(i) != '"') {
            char c = s.charAt(i++);
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char e = s.charAt(i++);
            switch (e) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                default: sb.append(e); // \" \\ \/
            }
        }
        pos[0] = i + 1;
        return sb.toString();
    }
}
