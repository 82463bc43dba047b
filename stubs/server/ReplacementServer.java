// Small working replacement for the app's ad-config, more-apps and asset servers, answering from stubs/server/data.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplacementServer {
    private static final Pattern ADS = Pattern.compile("/game_store/service/ads/([A-Za-z0-9_-]+)");
    private static final Pattern ICON = Pattern.compile("/icons/([A-Za-z0-9_-]+)\\.png");
    private static final Pattern OVERLAY = Pattern.compile("/overlays/(image_(?:[1-9]|1[0-2]))\\.png");
    private static final Pattern AD_FILE = Pattern.compile("/adfiles/(StartAdFile|exitad)\\.xml");
    private static final String MORE_APPS = "/static_store/service/more_app_by_id";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;

    private ReplacementServer(HttpServer server, ExecutorService executor, Path dataDir) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port). */
    public static ReplacementServer start(int port) throws IOException {
        Path dataDir = Paths.get(System.getProperty("blendme.data", "stubs/server/data"));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool();
        ReplacementServer replacement = new ReplacementServer(http, executor, dataDir);
        http.createContext("/", replacement::handle);
        http.setExecutor(executor);
        http.start();
        return replacement;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Matcher m;
            if (method.equals("GET") && (m = ADS.matcher(path)).matches()) {
                sendText(exchange, "ads_" + m.group(1) + ".json", "application/json; charset=utf-8");
            } else if (method.equals("POST") && path.equals(MORE_APPS)) {
                String id = formValue(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.UTF_8), "id");
                if (id != null && id.matches("[A-Za-z0-9_-]+")) {
                    sendText(exchange, "more_apps_" + id + ".json", "application/json; charset=utf-8");
                } else {
                    notFound(exchange);
                }
            } else if (method.equals("GET") && (m = ICON.matcher(path)).matches()) {
                sendFile(exchange, "icons/" + m.group(1) + ".png", "image/png");
            } else if (method.equals("GET") && (m = OVERLAY.matcher(path)).matches()) {
                sendFile(exchange, "overlays/" + m.group(1) + ".png", "image/png");
            } else if (method.equals("GET") && (m = AD_FILE.matcher(path)).matches()) {
                sendText(exchange, "adfiles/" + m.group(1) + ".xml", "text/xml; charset=utf-8");
            } else {
                notFound(exchange);
            }
        }
    }

    private static String formValue(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Sends a text data file with every "{base}" replaced by this server's base URL. */
    private void sendText(HttpExchange exchange, String name, String type) throws IOException {
        Path file = dataDir.resolve(name);
        if (!Files.isRegularFile(file)) {
            notFound(exchange);
            return;
        }
        String text = Files.readString(file, StandardCharsets.UTF_8).replace("{base}", baseUrl());
        send(exchange, text.getBytes(StandardCharsets.UTF_8), type);
    }

    private void sendFile(HttpExchange exchange, String name, String type) throws IOException {
        Path file = dataDir.resolve(name);
        if (!Files.isRegularFile(file)) {
            notFound(exchange);
            return;
        }
        send(exchange, Files.readAllBytes(file), type);
    }

    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(404, -1);
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }
}
