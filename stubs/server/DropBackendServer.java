// Stand-in for the drop backend (the Cloudflare Worker that cloudflare_worker_url names): a small HTTP
// server on 127.0.0.1:8787 that keeps pairings, devices, push tokens and drops in memory. Two devices
// that join with the same code become a pair (the first waits); each gets a bearer token. Drops are
// stored as uploaded (end-to-end encrypted) and served once to the partner, with one replay within
// 10 minutes; a seen drop stays listed for 24 hours after its first view. start()/stop() are called
// by the start command and the tests; every start begins empty.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DropBackendServer {
    /** The port of R.string.cloudflare_worker_url. */
    public static final int PORT = 8787;
    static final Duration REPLAY_WINDOW = Duration.ofMinutes(10);
    static final Duration KEEP_VIEWED = Duration.ofHours(24);
    static final int MAX_DROP_BYTES = 64 * 1024 * 1024;
    static final int MAX_JSON_BYTES = 16 * 1024;

    private static HttpServer server;
    private static ExecutorService executor;

    private final Map<String, Pair> waitingByCode = new HashMap<>();
    private final Map<String, Device> devicesByToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private DropBackendServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        DropBackendServer backend = new DropBackendServer();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        http.createContext("/", backend::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "drop-backend");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        server = http;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    static final class Device {
        final String id = UUID.randomUUID().toString();
        final String name;
        final String publicKey;
        final String token;
        final Pair pair;
        String pushToken;

        Device(String name, String publicKey, String token, Pair pair) {
            this.name = name;
            this.publicKey = publicKey;
            this.token = token;
            this.pair = pair;
        }
    }

    static final class Pair {
        final String id = UUID.randomUUID().toString();
        final String code;
        final List<Device> devices = new ArrayList<>(2);
        final Map<String, Drop> drops = new LinkedHashMap<>();

        Pair(String code) {
            this.code = code;
        }

        boolean paired() {
            return devices.size() == 2;
        }
    }

    static final class Drop {
        final String id = UUID.randomUUID().toString();
        final Device sender;
        final String kind;
        final Instant createdAt;
        byte[] content;
        Instant firstViewedAt;
        Instant replayUntil;
        boolean viewed;

        Drop(Device sender, String kind, byte[] content, Instant createdAt) {
            this.sender = sender;
            this.kind = kind;
            this.content = content;
            this.createdAt = createdAt;
        }

        /** An unused replay ends with its window; then the content is gone. */
        void applyTime(Instant now) {
            if (!viewed && replayUntil != null && !now.isBefore(replayUntil)) {
                viewed = true;
                content = null;
            }
        }

        String state() {
            return viewed ? "VIEWED" : firstViewedAt != null ? "REPLAY_AVAILABLE" : "NEW";
        }
    }

    /** An answer other than 2xx, sent as {"error":{"message":…}}. */
    static final class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                route(exchange, method, path);
            }
        } catch (Refusal refusal) {
            JSONObject error = new JSONObject();
            try {
                error.put("error", new JSONObject().put("message", refusal.getMessage()));
            } catch (JSONException impossible) {
                throw new IllegalStateException(impossible);
            }
            send(exchange, refusal.status, "application/json", error.toString().getBytes(StandardCharsets.UTF_8), null);
        } catch (RuntimeException | JSONException failure) {
            send(exchange, 500, "application/json",
                    "{\"error\":{\"message\":\"Interner Serverfehler.\"}}".getBytes(StandardCharsets.UTF_8), null);
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String path) throws IOException, Refusal, JSONException {
        if (path.equals("/v1/pairings/join")) {
            expect(method, "POST");
            join(exchange);
        } else if (path.equals("/v1/pairings/status")) {
            expect(method, "GET");
            Device device = authenticate(exchange);
            sendJson(exchange, 200, pairingJson(device, false));
        } else if (path.equals("/v1/pairings/current")) {
            expect(method, "DELETE");
            dissolve(authenticate(exchange).pair);
            send(exchange, 204, null, null, null);
        } else if (path.equals("/v1/devices/push-token")) {
            Device device = authenticate(exchange);
            if (method.equals("PUT")) {
                String token = readJson(exchange).optString("token").trim();
                if (token.isEmpty()) {
                    throw new Refusal(400, "Der Push-Token fehlt.");
                }
                device.pushToken = token;
            } else {
                expect(method, "DELETE");
                device.pushToken = null;
            }
            send(exchange, 204, null, null, null);
        } else if (path.equals("/v1/drops")) {
            Device device = authenticate(exchange);
            if (method.equals("POST")) {
                upload(exchange, device);
            } else {
                expect(method, "GET");
                sendJson(exchange, 200, list(device));
            }
        } else if (path.startsWith("/v1/drops/") && path.endsWith("/content")) {
            expect(method, "GET");
            Device device = authenticate(exchange);
            content(exchange, device, path.substring("/v1/drops/".length(), path.length() - "/content".length()));
        } else {
            throw new Refusal(404, "Unbekannter Pfad.");
        }
    }

    private void join(HttpExchange exchange) throws IOException, Refusal, JSONException {
        JSONObject request = readJson(exchange);
        String name = request.optString("name").trim();
        String code = request.optString("code");
        String publicKey = request.optString("publicKey");
        if (name.isEmpty() || name.length() > 30) {
            throw new Refusal(400, "Der Name muss 1 bis 30 Zeichen lang sein.");
        }
        if (!code.matches("[A-Z0-9]{4,16}")) {
            throw new Refusal(400, "Der Code muss aus 4 bis 16 Großbuchstaben oder Ziffern bestehen.");
        }
        try {
            KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        } catch (Exception e) {
            throw new Refusal(400, "Der öffentliche Schlüssel ist ungültig.");
        }
        Pair pair = waitingByCode.remove(code);
        if (pair != null && pair.devices.get(0).publicKey.equals(publicKey)) {
            // The waiting device joins again: its earlier entry is replaced and it keeps waiting.
            dissolve(pair);
            pair = null;
        }
        if (pair == null) {
            pair = new Pair(code);
            waitingByCode.put(code, pair);
        }
        Device device = new Device(name, publicKey, newToken(), pair);
        pair.devices.add(device);
        devicesByToken.put(device.token, device);
        sendJson(exchange, 200, pairingJson(device, true));
    }

    private void dissolve(Pair pair) {
        for (Device member : pair.devices) {
            devicesByToken.remove(member.token);
        }
        waitingByCode.remove(pair.code, pair);
        pair.drops.clear();
    }

    private JSONObject pairingJson(Device device, boolean withToken) throws JSONException {
        JSONArray devices = new JSONArray();
        for (Device member : device.pair.devices) {
            devices.put(new JSONObject().put("id", member.id).put("name", member.name)
                    .put("publicKey", member.publicKey));
        }
        JSONObject pairing = new JSONObject()
                .put("pairId", device.pair.id)
                .put("deviceId", device.id)
                .put("status", device.pair.paired() ? "PAIRED" : "WAITING")
                .put("devices", devices);
        if (withToken) {
            pairing.put("authToken", device.token);
        }
        return pairing;
    }

    private void upload(HttpExchange exchange, Device device) throws IOException, Refusal, JSONException {
        if (!device.pair.paired()) {
            throw new Refusal(409, "Es ist noch kein Partner gekoppelt.");
        }
        String kind = exchange.getRequestHeaders().getFirst("x-litdrop-media-kind");
        if (!"PHOTO".equals(kind) && !"VIDEO".equals(kind)) {
            throw new Refusal(400, "Unbekannter Medientyp.");
        }
        byte[] body = readBody(exchange, MAX_DROP_BYTES);
        if (body.length == 0) {
            throw new Refusal(400, "Der Drop ist leer.");
        }
        Drop drop = new Drop(device, kind, body, Instant.now());
        device.pair.drops.put(drop.id, drop);
        sendJson(exchange, 201, new JSONObject().put("id", drop.id));
    }

    private JSONObject list(Device device) throws JSONException {
        Instant now = Instant.now();
        List<Drop> drops = new ArrayList<>(device.pair.drops.values());
        JSONArray items = new JSONArray();
        // Newest first.
        for (int index = drops.size() - 1; index >= 0; index--) {
            Drop drop = drops.get(index);
            drop.applyTime(now);
            if (drop.viewed && !now.isBefore(drop.firstViewedAt.plus(KEEP_VIEWED))) {
                device.pair.drops.remove(drop.id);
                continue;
            }
            JSONObject item = new JSONObject()
                    .put("id", drop.id)
                    .put("senderName", drop.sender.name)
                    .put("mediaKind", drop.kind)
                    .put("createdAt", drop.createdAt.toString())
                    .put("direction", drop.sender == device ? "OUTGOING" : "INCOMING")
                    .put("state", drop.state())
                    .put("firstViewedAt", drop.firstViewedAt == null ? JSONObject.NULL : drop.firstViewedAt.toString());
            if (drop.replayUntil != null && !drop.viewed) {
                item.put("replayUntil", drop.replayUntil.toString());
            }
            items.put(item);
        }
        return new JSONObject().put("drops", items);
    }

    /** The first fetch opens the replay window, a fetch within it uses the drop up. */
    private void content(HttpExchange exchange, Device device, String dropId) throws IOException, Refusal {
        Drop drop = device.pair.drops.get(dropId);
        if (drop == null) {
            throw new Refusal(404, "Drop nicht gefunden.");
        }
        if (drop.sender == device) {
            throw new Refusal(403, "Eigene Drops können nicht geöffnet werden.");
        }
        Instant now = Instant.now();
        drop.applyTime(now);
        if (drop.viewed) {
            throw new Refusal(410, "Dieser Drop wurde bereits angesehen.");
        }
        byte[] content = drop.content;
        if (drop.firstViewedAt == null) {
            drop.firstViewedAt = now;
            drop.replayUntil = now.plus(REPLAY_WINDOW);
        } else {
            drop.viewed = true;
            drop.content = null;
        }
        send(exchange, 200, "application/octet-stream", content, drop.kind);
    }

    private Device authenticate(HttpExchange exchange) throws Refusal {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Device device = header != null && header.startsWith("Bearer ")
                ? devicesByToken.get(header.substring("Bearer ".length()))
                : null;
        if (device == null) {
            throw new Refusal(401, "Dieses Gerät ist nicht (mehr) gekoppelt.");
        }
        return device;
    }

    private static void expect(String method, String allowed) throws Refusal {
        if (!method.equals(allowed)) {
            throw new Refusal(405, "Methode nicht erlaubt.");
        }
    }

    private String newToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static JSONObject readJson(HttpExchange exchange) throws IOException, Refusal {
        try {
            return new JSONObject(new String(readBody(exchange, MAX_JSON_BYTES), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new Refusal(400, "Die Anfrage ist kein gültiges JSON.");
        }
    }

    private static byte[] readBody(HttpExchange exchange, int limit) throws IOException, Refusal {
        try (InputStream input = exchange.getRequestBody()) {
            byte[] body = input.readNBytes(limit + 1);
            if (body.length > limit) {
                throw new Refusal(413, "Die Anfrage ist zu groß.");
            }
            return body;
        }
    }

    private static void sendJson(HttpExchange exchange, int status, JSONObject body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8), null);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, String mediaKind)
            throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        if (mediaKind != null) {
            exchange.getResponseHeaders().set("x-litdrop-media-kind", mediaKind);
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream output = exchange.getResponseBody()) {
                output.write(body);
            }
        }
    }
}
