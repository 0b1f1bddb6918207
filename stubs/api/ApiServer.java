package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.StringJoiner;

/**
 * Stand-in for the app's API server, which can't be had: on this machine only, it answers the
 * apps, books and chapter requests from data.tsv beside it (kind, id, JSON entry), keeping the
 * lines whose id is the posted "id" field, and serves the PDFs beside it under pdf/.
 * From the project's root: java stubs/api/ApiServer.java [port, 8080].
 */
public final class ApiServer {
    static final Path DIR = Path.of("stubs", "api");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String kind = exchange.getRequestURI().getPath().substring(1);
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String id = form.startsWith("id=") ? URLDecoder.decode(form.substring(3), StandardCharsets.UTF_8) : null;
        Path file = DIR.resolve(Path.of(kind).getFileName().toString());
        byte[] body = null;
        if (kind.startsWith("pdf/") && kind.endsWith(".pdf") && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        } else {
            StringJoiner entries = new StringJoiner(",", "{\"" + kind + "\":[", "]}");
            boolean known = false;
            for (String line : Files.readAllLines(DIR.resolve("data.tsv"))) {
                String[] columns = line.split("\t", 3);
                known |= columns[0].equals(kind);
                if (columns[0].equals(kind) && (id == null || columns[1].equals(id))) {
                    entries.add(columns[2]);
                }
            }
            body = known ? entries.toString().getBytes(StandardCharsets.UTF_8) : null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
