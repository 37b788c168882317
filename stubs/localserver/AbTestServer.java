// Stand-in for the app's A/B config server (not reachable here): a small local HTTP server.
// GET /cfg: checks the HMAC-SHA256 signature (Authorization header) with its access key, then
// answers {"success":true,"datas":{"infos_<sid>":...}} with the entries of its config file for the
// requested sids (parameter "sid", comma-separated). The config file is a JSON object
// {"infos_915": {"abtest_id":1,"filter_id":0,"cfgs":[{"sub_style":"2"}]}, ...}; it is read on
// every request, so a test may change it between requests.
package localserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AbTestServer {
    private final HttpServer server;
    private final File configFile;
    private final String accessKey;
    /** Query parameters of every request answered, in order. */
    public final List<Map<String, String>> requests = new ArrayList<>();

    public AbTestServer(File configFile, String accessKey) throws IOException {
        this.configFile = configFile;
        this.accessKey = accessKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cfg", this::handle);
        server.start();
    }

    /** Base URL for the "abtest.url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        StringBuilder signed = new StringBuilder();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.put(key, value);
                if (signed.length() > 0) signed.append('&');
                signed.append(key).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        }
        String expected = sign("GET\n/cfg\n" + signed + "\n");
        String given = exchange.getRequestHeaders().getFirst("Authorization");
        if (!expected.equals(given)) {
            reply(exchange, 401, "{\"success\":false,\"message\":\"bad signature\",\"status\":401}");
            return;
        }
        synchronized (requests) {
            requests.add(params);
        }
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject datas = new JsonObject();
        String sids = params.get("sid");
        if (sids != null) {
            for (String sid : sids.split(",")) {
                String name = "infos_" + sid.trim();
                if (config.has(name)) datas.add(name, config.get(name));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("datas", datas);
        answer.addProperty("status", 200);
        reply(exchange, 200, answer.toString());
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(accessKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] bytes = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
