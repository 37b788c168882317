// Stand-in for the app's statistics server (not reachable here): a small local HTTP server.
// POST /upload?code=&key=&time= with the body Base64(DES(JSON list of statistic rows)): checks code
// and key, decodes and decrypts the body with its DES key, and keeps every row it receives
// (rows(), and appended as JSON lines to its store file when one is given). Answers
// {"sc":"success"} or {"sc":"fail","m":...}.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class StatisticServer {
    private final HttpServer server;
    private final String code;
    private final String key;
    private final String desKey;
    private final File store;
    private final List<JsonObject> rows = new ArrayList<>();

    /** store may be null (rows are then kept in memory only). */
    public StatisticServer(String code, String key, String desKey, File store) throws IOException {
        this.code = code;
        this.key = key;
        this.desKey = desKey;
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", this::handle);
        server.start();
    }

    /** Base URL for the "statistic.url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Every row received so far. */
    public List<JsonObject> rows() {
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (!"POST".equals(exchange.getRequestMethod()) || !code.equals(params.get("code")) || !key.equals(params.get("key"))) {
            AbTestServer.reply(exchange, 403, "{\"sc\":\"fail\",\"m\":\"refused\"}");
            return;
        }
        JsonArray list;
        try {
            byte[] encrypted = java.util.Base64.getMimeDecoder().decode(readAll(exchange.getRequestBody()));
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(desKey.getBytes(StandardCharsets.UTF_8))));
            list = JsonParser.parseString(new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (Exception e) {
            AbTestServer.reply(exchange, 400, "{\"sc\":\"fail\",\"m\":\"bad body\"}");
            return;
        }
        StringBuilder lines = new StringBuilder();
        synchronized (rows) {
            for (JsonElement row : list) {
                rows.add(row.getAsJsonObject());
                lines.append(row).append('\n');
            }
        }
        if (store != null) {
            Files.write(store.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        AbTestServer.reply(exchange, 200, "{\"sc\":\"success\",\"m\":\"" + list.size() + " rows\"}");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
