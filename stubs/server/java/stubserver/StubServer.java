/*
 * Serves the app's REST routes, its /cable socket, files and the player page from one
 * MockWebServer on the loopback address, keeps all data in a Store and runs every route handler
 * and delayed socket step under that store's lock.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Plain stand-in for the app's backend, on 127.0.0.1: the REST API under /api/loki (and
 * /api/studio), the ActionCable socket at /cable and the episode player page at /player/. State is
 * in memory, seeded from stubserver/seed.json. Run {@link #main} or use start(), url(), shutdown().
 */
public final class StubServer {
    static final String P = "/api/loki";
    private static final String CHANNEL = "{\"channel\":\"UserChannel\"}";

    private final MockWebServer server = new MockWebServer();
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final List<Sock> sockets = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-socket");
        t.setDaemon(true);
        return t;
    });
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public StubServer() {
        this.store = Store.fromResource();
        Api.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = new StubServer();
        s.start(port);
        System.out.println(s.url());
        System.out.println("REST base: " + s.url() + "  socket: " + s.url().replace("http", "ws") + "/cable"
                + "  player: " + s.url() + "/player/");
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                s.shutdown();
            } catch (IOException ignored) {
                // Exiting anyway.
            }
        }));
        try {
            // Serves until the process is stopped.
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.shutdown();
        }
    }

    /** Starts on a free port of 127.0.0.1. */
    public void start() throws IOException {
        start(0);
    }

    public void start(int port) throws IOException {
        server.start(InetAddress.getLoopbackAddress(), port);
        synchronized (store) {
            store.base = url();
        }
    }

    /** The requests served so far, in order, as "METHOD /path" (without the query), for tests. */
    public List<String> requests() {
        return requests;
    }

    /** The issues posted so far (reports and blocks), for tests: each its body, with reporter_id. */
    public List<JsonObject> issues() {
        synchronized (store) {
            return new ArrayList<>(store.issues);
        }
    }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:43121. */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort();
    }

    public void shutdown() throws IOException {
        for (Sock s : sockets) {
            s.ws.close(1001, "server shutting down");
        }
        later.shutdownNow();
        server.shutdown();
    }

    // ---------------------------------------------------------------- routing

    /** What a handler gets: the caller, path values, query and body. */
    static final class Req {
        String method;
        HttpUrl url;
        Map<String, String> path;
        Store.User user;
        byte[] body;
        String contentType;
        String authorization;
        JsonObject json;

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            return url.queryParameter(name);
        }

        int page() {
            return parse(q("page"), 1);
        }

        int items() {
            return Math.max(1, parse(q("items"), 20));
        }

        String text() {
            return body == null ? "" : new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(text());
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** First of the given keys that the JSON body holds, as a string. */
        String field(String... keys) {
            for (String k : keys) {
                JsonElement e = json().get(k);
                if (e != null && !e.isJsonNull()) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("id")) {
                        return e.getAsJsonObject().get("id").getAsString();
                    }
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            return null;
        }

        static int parse(String s, int fallback) {
            try {
                return s == null ? fallback : Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An HTTP error with a DefaultResponseDto-shaped body; without a type the app reads the HTTP code. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body = new JsonObject();

        Fail(int status, String type, String title, String message) {
            super(message);
            this.status = status;
            body.addProperty("code", status);
            if (type != null) {
                body.addProperty("type", type);
            }
            body.addProperty("title", title);
            body.addProperty("message", message);
        }
    }

    static Fail notFound(String what) {
        return new Fail(404, null, null, what + " not found");
    }

    static Fail alert(String title, String message) {
        return new Fail(422, "alert", title, message);
    }

    private record Route(String method, String[] parts, boolean auth, Function<Req, Object> handler) {
    }

    void route(String method, String path, boolean auth, Function<Req, Object> handler) {
        routes.add(new Route(method, path.substring(1).split("/"), auth, handler));
    }

    Store store() {
        return store;
    }

    private MockResponse handle(RecordedRequest request) {
        drainRecorded();
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        requests.add(request.getMethod() + " " + path);
        try {
            if (path.equals("/cable")) {
                return socket(request, url);
            }
            if (path.startsWith("/files/")) {
                return file(path.substring(7));
            }
            if (path.equals("/player") || path.startsWith("/player/")) {
                return player();
            }
            if (path.startsWith("/share/")) {
                return new MockResponse().setResponseCode(302).setHeader("Location", "/player/?share=" + path.substring(7));
            }
            String[] segs = path.substring(1).split("/");
            for (Route r : routes) {
                Map<String, String> vars = match(r, request.getMethod(), segs);
                if (vars == null) {
                    continue;
                }
                Req req = new Req();
                req.method = request.getMethod();
                req.url = url;
                req.path = vars;
                req.body = request.getBody().readByteArray();
                req.contentType = request.getHeader("Content-Type");
                req.authorization = request.getHeader("Authorization");
                Object out;
                synchronized (store) {
                    req.user = store.userForToken(req.authorization);
                    if (r.auth && req.user == null) {
                        throw new Fail(401, null, null, "Login required");
                    }
                    out = r.handler.apply(req);
                }
                if (out instanceof MockResponse m) {
                    return m;
                }
                return json(200, (JsonElement) out);
            }
            throw new Fail(404, null, null, "No route for " + request.getMethod() + " " + path);
        } catch (Fail f) {
            return json(f.status, f.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Fail f = new Fail(500, null, null, String.valueOf(e));
            return json(500, f.body);
        }
    }

    /** MockWebServer keeps every request for takeRequest(); nothing reads them here, so drop them. */
    private void drainRecorded() {
        try {
            while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                // Dropped.
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static Map<String, String> match(Route r, String method, String[] segs) {
        if (!r.method.equals(method) || r.parts.length != segs.length) {
            return null;
        }
        Map<String, String> vars = new java.util.HashMap<>();
        for (int i = 0; i < segs.length; i++) {
            String p = r.parts[i];
            if (p.startsWith("{")) {
                vars.put(p.substring(1, p.length() - 1), HttpUrl.parse("http://x/" + segs[i]).pathSegments().get(0));
            } else if (!p.equals(segs[i])) {
                return null;
            }
        }
        return vars;
    }

    MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    private MockResponse file(String name) {
        byte[] bytes;
        synchronized (store) {
            bytes = name.startsWith("tts/") ? Media.wav(ttsText(name)) : store.fileBytes(name);
        }
        if (bytes == null) {
            throw notFound("File " + name);
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".zip") ? "application/zip" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    /** tts/chat-ID.wav speaks the text of chat ID. */
    private String ttsText(String name) {
        String id = name.replaceAll("^tts/chat-|\\.wav$", "");
        for (Store.Room r : store.rooms.values()) {
            for (JsonObject c : r.chats) {
                if (c.get("id").getAsString().equals(id)) {
                    return c.get("message").getAsString();
                }
            }
        }
        return id;
    }

    private MockResponse player() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/player.html")) {
            if (in == null) {
                throw notFound("player.html");
            }
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- ActionCable socket

    /** One open socket of a user; it gets channel messages once it has subscribed. */
    private static final class Sock {
        final String userId;
        WebSocket ws;
        volatile boolean subscribed;

        Sock(String userId) {
            this.userId = userId;
        }
    }

    private MockResponse socket(RecordedRequest request, HttpUrl url) {
        Store.User user;
        synchronized (store) {
            user = store.userForToken(url.queryParameter("user_token"));
        }
        if (user == null || request.getHeader("Upgrade") == null) {
            throw new Fail(401, null, null, "Unknown user_token");
        }
        Sock sock = new Sock(user.id);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sock.ws = webSocket;
                sockets.add(sock);
                // After this welcome the stub sends no periodic ping frames, unlike a Rails
                // ActionCable server, which sends a {"type":"ping"} frame to every open connection
                // every few seconds.
                webSocket.send("{\"type\":\"welcome\"}");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject cmd;
                try {
                    cmd = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    return;
                }
                // Any identifier is confirmed here, and other commands such as unsubscribe or
                // message are ignored. A real ActionCable server confirms only a channel it can
                // find, and it acts on unsubscribe and message commands.
                if ("subscribe".equals(Store.str(cmd, "command", null))) {
                    sock.subscribed = true;
                    JsonObject ok = new JsonObject();
                    ok.addProperty("identifier", Store.str(cmd, "identifier", CHANNEL));
                    ok.addProperty("type", "confirm_subscription");
                    webSocket.send(ok.toString());
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(sock);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(sock);
            }
        });
    }

    /** Sends a UserChannel message (with "action") to every subscribed socket of the user. */
    void push(String userId, JsonObject message) {
        JsonObject frame = new JsonObject();
        // Each frame carries the fixed UserChannel identifier, whatever identifier the socket
        // subscribed with. ActionCable sends each broadcast under the identifier of the matching
        // subscription.
        frame.addProperty("identifier", CHANNEL);
        frame.add("message", message);
        String text = gson.toJson(frame);
        for (Sock s : sockets) {
            if (s.userId.equals(userId) && s.subscribed) {
                s.ws.send(text);
            }
        }
    }

    /** Runs a step after a delay, under the store's lock (for socket sequences such as typing). */
    void later(long millis, Runnable step) {
        later.schedule(() -> {
            try {
                synchronized (store) {
                    step.run();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    static JsonObject action(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("action", name);
        return o;
    }

    // ---------------------------------------------------------------- small reply shapes

    /** DefaultDto / CompletionDto in one object, since several paths are read as either. */
    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("type", "success");
        o.addProperty("success", true);
        o.add("message", JsonNull.INSTANCE);
        o.add("title", JsonNull.INSTANCE);
        return o;
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }
}
