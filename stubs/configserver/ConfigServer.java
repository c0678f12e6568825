/*
 * Stand-in for the config server: serves a JSON config document from a file (stubs/config.json
 * unless given another) on this machine's loopback, at the host, port and path of a URL, the
 * app's config_url. By hand, from the project's root:
 *   java stubs/configserver/ConfigServer.java http://localhost:8089/config
 */
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ConfigServer {
    public static HttpServer start(String url, Path document) throws IOException {
        URI uri = URI.create(url);
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            byte[] body = Files.readAllBytes(document);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args[0], Paths.get(args.length > 1 ? args[1] : "stubs/config.json"));
        System.out.println("serving " + args[0]);
    }
}
