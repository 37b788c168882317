// Stand-in for the phishing-check server (PhishTank's checkurl, not reachable here): a small local
// HTTP server. POST /checkurl/ with the form body url=<encoded URL> looks the URL up in the list it
// holds (listed(url, valid): a reported phish, still online when valid) and answers in PhishTank's
// form {"results":{"url":..,"in_database":..,"valid":..}}; a body without url gets 400.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PhishingServer {
    private final HttpServer server;
    private final Map<String, Boolean> listed = new ConcurrentHashMap<>();
    private final AtomicInteger requests = new AtomicInteger();

    public PhishingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/checkurl/", this::handle);
        server.start();
    }

    /** URL for the "phishing.url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/checkurl/";
    }

    /** Adds a reported URL to the list; valid = the phish is verified and still online. */
    public PhishingServer listed(String url, boolean valid) {
        listed.put(url, valid);
        return this;
    }

    /** How many check requests arrived. */
    public int requests() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(StatisticServer.readAll(in), StandardCharsets.UTF_8);
        }
        String url = null;
        for (String pair : body.split("&")) {
            if (pair.startsWith("url=")) {
                url = URLDecoder.decode(pair.substring(4), "UTF-8");
            }
        }
        if (!"POST".equals(exchange.getRequestMethod()) || url == null || url.isEmpty()) {
            AbTestServer.reply(exchange, 400, "{\"errortext\":\"url is needed\"}");
            return;
        }
        Boolean valid = listed.get(url);
        String quoted = "\"" + url.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        AbTestServer.reply(exchange, 200, "{\"results\":{\"url\":" + quoted + ",\"in_database\":" + (valid != null)
                + (valid != null ? ",\"verified\":true,\"valid\":" + valid : "") + "}}");
    }
}
