// Stand-in for the app's subscription-order server and for Google's sign-in and Publisher API
// servers (not reachable here): a small local HTTP server. POST /ISO1865003 with a JSON
// SubscriptionRequest {phead, subscription{orderId, token, packageName, productId}} keeps the order
// with its X-Signature header (orders()) and answers {"success":1}, or {"success":0,"errorResult":...}
// when orderId or token is missing. Every other request (OAuth token, purchase checks) is refused (401).
package localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class OrderServer {
    private final HttpServer server;
    private final List<JsonObject> orders = new ArrayList<>();

    public OrderServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL for the "order.url" and "billing.url" settings. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Every order received so far; each is the request body plus "signature" (the X-Signature header). */
    public List<JsonObject> orders() {
        synchronized (orders) {
            return new ArrayList<>(orders);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !"/ISO1865003".equals(exchange.getRequestURI().getPath())) {
            AbTestServer.reply(exchange, 401, "{\"error\":\"refused\"}");
            return;
        }
        JsonObject order;
        try (InputStream in = exchange.getRequestBody()) {
            order = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            AbTestServer.reply(exchange, 400, "{\"success\":0,\"errorResult\":{\"code\":\"400\",\"message\":\"bad body\"}}");
            return;
        }
        JsonObject subscription = order.getAsJsonObject("subscription");
        if (subscription == null || !subscription.has("orderId") || !subscription.has("token")) {
            AbTestServer.reply(exchange, 200, "{\"success\":0,\"errorResult\":{\"code\":\"1\",\"message\":\"orderId and token are needed\"}}");
            return;
        }
        String signature = exchange.getRequestHeaders().getFirst("X-Signature");
        order.addProperty("signature", signature == null ? "" : signature);
        synchronized (orders) {
            orders.add(order);
        }
        AbTestServer.reply(exchange, 200, "{\"success\":1}");
    }
}
