/*
 * Stand-in for the weather server (webapp.eltaria.it and the meteogram service): serves the files
 * of a data folder on the app's routes and records the app's POSTs. Built on the JDK's
 * com.sun.net.httpserver.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET /some/path answers the file dataDir/some/path as application/json, or 404. POST to
 * /json/notifyAddCity.php or /json/notifyDevice.php appends "script body" (body url-decoded) to
 * dataDir/posts.log and answers "{}". No caching headers are sent.
 */
public class WeatherServer {

    private static final String[] POST_SCRIPTS =
            {"/json/notifyAddCity.php", "/json/notifyDevice.php"};

    private final HttpServer server;
    private final File dataDir;

    private WeatherServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts serving dataDir on this machine's loopback address; port 0 picks a free port (see port()). */
    public static WeatherServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final WeatherServer ws = new WeatherServer(server, dataDir);
        server.createContext("/", ws::handle);
        server.start();
        return ws;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // Retrofit joins "json/" and "/previsione/..." into "json//previsione/...".
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.contains("..")) {
                send(exchange, 400, null);
            } else if ("POST".equals(exchange.getRequestMethod())) {
                post(exchange, path);
            } else if ("GET".equals(exchange.getRequestMethod())) {
                File file = new File(dataDir, path);
                if (file.isFile()) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, null);
                }
            } else {
                send(exchange, 405, null);
            }
        } finally {
            exchange.close();
        }
    }

    private void post(HttpExchange exchange, String path) throws IOException {
        for (String script : POST_SCRIPTS) {
            if (script.equals(path)) {
                byte[] body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = in.readAllBytes();
                }
                String form = URLDecoder.decode(new String(body, StandardCharsets.UTF_8), "UTF-8");
                synchronized (this) {
                    File log = new File(dataDir, "posts.log");
                    try (Writer w = new FileWriter(log, StandardCharsets.UTF_8, true)) {
                        w.write(script.substring(script.lastIndexOf('/') + 1) + " " + form + "\n");
                    }
                }
                send(exchange, 200, "{}".getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(exchange, 404, null);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Usage: WeatherServer [port [dataDir]] (defaults 8080 and stubs/data). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/data");
        WeatherServer ws = start(port, dataDir);
        System.out.println("WeatherServer on port " + ws.port() + ", data " + dataDir.getAbsolutePath());
    }
}
