package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in servers, on localhost only, for the three services that SplashActivity calls: the public
 * IP lookup (/ip), the VPN check (/v1/ip/IP, which wants an X-Key header) and the remote config
 * server (/config), which answers the SplashData JSON it was given.
 * Run: java stubs/standin/StandInServers.java PORT CONFIG_JSON [IP=BLOCK ...]
 */
public class StandInServers {

    public static void main(String[] args) throws IOException {
        Map<String, Integer> blocks = new HashMap<>();
        for (int i = 2; i < args.length; i++) {
            String[] pair = args[i].split("=");
            blocks.put(pair[0], Integer.parseInt(pair[1]));
        }
        HttpServer server = start(Integer.parseInt(args[0]), args[1], blocks);
        System.out.println("Stand-in servers on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the three services on port (0 for any free one); blocks maps an IP to its VPN block, 0 when absent. */
    public static HttpServer start(int port, String config, Map<String, Integer> blocks) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/ip", exchange -> answer(exchange, 200,
                "<html><body>" + exchange.getRemoteAddress().getAddress().getHostAddress() + "</body></html>"));
        server.createContext("/v1/ip/", exchange -> {
            if (exchange.getRequestHeaders().getFirst("X-Key") == null) {
                answer(exchange, 401, "{\"error\":\"X-Key header required\"}");
                return;
            }
            String ip = exchange.getRequestURI().getPath().substring("/v1/ip/".length());
            answer(exchange, 200, "{\"data\":{\"block\":" + blocks.getOrDefault(ip, 0) + "}}");
        });
        server.createContext("/config", exchange -> answer(exchange, 200, config));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
