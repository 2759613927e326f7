// Stand-in for the app's own backend and for AdGem's wall API, for the tests and the start example:
// a small HTTP server on 127.0.0.1 that keeps its data in memory, seeded from stubs/server/seed.json.
// POST {url}api/user, api/update and api/pay take form fields; GET {url}wall?playerid=&appid= lists offers.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer {
    private final HttpServer server;
    private final JSONObject data;
    private int nextTransaction = 1000;

    public BackendServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", this::api);
        server.createContext("/wall", this::wall);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The stored record of a user; an unknown uid gets a new one with 0 points and a new refer code. */
    public synchronized JSONObject user(String uid) throws JSONException {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("uid").equals(uid)) {
                return users.getJSONObject(i);
            }
        }
        JSONObject user = new JSONObject().put("uid", uid).put("name", "").put("profile", "").put("points", 0)
                .put("refer_code", UUID.randomUUID().toString().substring(0, 6).toUpperCase()).put("referred_by", "")
                .put("daily_checkin", "").put("payment_method", "").put("payment_email", "")
                .put("history", new JSONArray()).put("transactions", new JSONArray());
        users.put(user);
        return user;
    }

    private synchronized void api(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        try {
            JSONObject user = user(form.get("uid"));
            switch (exchange.getRequestURI().getPath()) {
                case "/api/user":
                    send(exchange, 200, view(user));
                    break;
                case "/api/update":
                    user.put(form.get("type"), form.get("value"));
                    send(exchange, 200, new JSONObject().put("error", false));
                    break;
                case "/api/pay":
                    send(exchange, 200, pay(user));
                    break;
                default:
                    send(exchange, 404, new JSONObject().put("error", true));
            }
        } catch (JSONException e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    /** The user's record with the payment methods, the exchange rate, the leaderboard and the referrals. */
    private JSONObject view(JSONObject user) throws JSONException {
        JSONObject view = new JSONObject(user.toString());
        view.put("exchangerate", data.getInt("exchangerate"));
        view.put("paymentmethods", data.getJSONArray("paymentmethods"));
        JSONArray users = data.getJSONArray("users");
        List<JSONObject> board = new ArrayList<>();
        JSONArray referlist = new JSONArray();
        for (int i = 0; i < users.length(); i++) {
            JSONObject other = users.getJSONObject(i);
            board.add(new JSONObject().put("name", other.getString("name")).put("profile", other.getString("profile"))
                    .put("points", other.getInt("points")));
            if (other.getString("referred_by").equals(user.getString("refer_code"))) {
                referlist.put(new JSONObject().put("name", other.getString("name")).put("profile", other.getString("profile")));
            }
        }
        board.sort((a, b) -> b.optInt("points") - a.optInt("points"));
        return view.put("leadboard", new JSONArray(board)).put("referlist", referlist);
    }

    private JSONObject pay(JSONObject user) throws JSONException {
        JSONObject method = null;
        JSONArray methods = data.getJSONArray("paymentmethods");
        for (int i = 0; i < methods.length(); i++) {
            if (methods.getJSONObject(i).getString("name").equals(user.getString("payment_method"))) {
                method = methods.getJSONObject(i);
            }
        }
        if (method == null) {
            return new JSONObject().put("error", true).put("message", "Please choose a payment method first.");
        }
        int usd = user.getInt("points") / data.getInt("exchangerate");
        if (usd < method.getInt("minimum")) {
            return new JSONObject().put("error", true).put("message", "You need at least $" + method.getInt("minimum") + " to cash out.");
        }
        user.getJSONArray("transactions").put(new JSONObject().put("id", String.valueOf(nextTransaction++))
                .put("payout_method", method.getString("name")).put("date", new SimpleDateFormat("dd-MMM-yyyy").format(new Date()))
                .put("usd", usd).put("status", 1).put("rejected", ""));
        user.put("points", 0);
        return new JSONObject().put("error", false).put("message", "Your request for $" + usd + " is pending.");
    }

    private void wall(HttpExchange exchange) throws IOException {
        try {
            JSONObject wall = data.getJSONObject("walls").optJSONObject(parse(exchange.getRequestURI().getRawQuery()).get("appid"));
            JSONArray pages = new JSONArray();
            if (wall != null) {
                pages.put(new JSONObject().put("data", wall.getJSONArray("offers")));
            }
            send(exchange, 200, new JSONObject().put("data", pages));
        } catch (JSONException e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : (encoded == null ? "" : encoded).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
