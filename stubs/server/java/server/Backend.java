package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the app's own backend, which can't be had here (README, "Start"). It answers every
 * endpoint that the app's Retrofit interfaces declare, with the JSON of the app's own models, from
 * the data files in stubs/server/data (operators, stops, routes with timetables, products, alerts,
 * icons, payment definitions) and from state kept in memory and saved to a file on each change
 * (accounts, tokens, baskets, tickets, reservations, travel tokens). Plain JDK HTTP server and Gson.
 * Start: {@code Backend.start(port, dataDir, stateFile)} (the start host and the tests do, in
 * process), or {@code java server.Backend PORT DATA_DIR STATE_FILE}. The app finds it through its
 * remote-config endpoints (res/xml/remote_config_defaults.xml), never through an address in code.
 */
public final class Backend {
    static final Gson GSON = new Gson();
    static final DateTimeFormatter TIME = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
    private static volatile Backend running;

    final Clock clock;
    final ZoneId zone;
    final Data data;
    final State state;
    final Accounts accounts;
    final Transit transit;
    final Shop shop;
    private final HttpServer http;
    /** Port 80 of the same address, where the app's internet check connects (stubs/server/hosts); null if it can't be had. */
    private HttpServer probe;
    /** SNTP's port 123 of the same address, where the app's clock check asks the time (its `clock_windback_ntp_server`, at this machine by stubs/server/hosts); null if it can't be had. */
    private DatagramSocket ntp;
    private final ExecutorService workers;
    private final List<Route> routes = new ArrayList<>();

    private Backend(InetSocketAddress address, File dataDir, File stateFile, Clock clock) throws IOException {
        this.data = new Data(dataDir);
        this.zone = data.zone;
        this.clock = clock.withZone(zone);
        this.state = State.load(stateFile);
        this.accounts = new Accounts(this);
        this.transit = new Transit(this);
        this.shop = new Shop(this);
        accounts.routes();
        transit.routes();
        shop.routes();
        http = HttpServer.create(address, 0);
        workers = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(workers);
        http.createContext("/", this::serve);
        http.start();
        if (address.getPort() != 80) {
            try {
                probe = HttpServer.create(new InetSocketAddress(address.getAddress(), 80), 0);
                probe.setExecutor(workers);
                probe.createContext("/", this::serve);
                probe.start();
            } catch (IOException e) {
                System.out.println("backend stand-in: port 80 not open (" + e + "), so the app's internet check fails");
            }
        }
        try {
            ntp = new DatagramSocket(new InetSocketAddress(address.getAddress(), 123));
            Thread thread = new Thread(this::answerTime, "backend-sntp");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            System.out.println("backend stand-in: port 123 not open (" + e + "), so the app's clock check gets no time");
        }
    }

    /** Answers each SNTP request (RFC 4330) with this server's time, moved by the state's clockDriftSeconds. */
    private void answerTime() {
        byte[] buffer = new byte[48];
        while (!ntp.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, 48);
                ntp.receive(request);
                long now = clock.millis() + state.clockDriftSeconds * 1000L;
                // The originate time is the client's transmit time; a version 4 server at stratum 1.
                System.arraycopy(buffer, 40, buffer, 24, 8);
                buffer[0] = 0x24;
                buffer[1] = 1;
                writeTime(buffer, 32, now);
                writeTime(buffer, 40, now);
                ntp.send(new DatagramPacket(buffer, 48, request.getSocketAddress()));
            } catch (IOException e) {
                // Closed with the server.
            }
        }
    }

    /** [millis] as an NTP timestamp at [offset]: seconds since 1900, then the fraction of a second in 1/2^32. */
    private static void writeTime(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + 2208988800L, fraction = millis % 1000 * 4294967296L / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    /** Starts the server on this machine's loopback address at [port] (0: any free port), serving [dataDir], keeping state in [stateFile]. */
    public static Backend start(int port, File dataDir, File stateFile) throws IOException {
        return start(InetAddress.getLoopbackAddress().getHostAddress(), port, dataDir, stateFile);
    }

    /** Starts the server on [host]:[port] (the host and port of the app's endpoint setting; port 0: any free one). */
    public static Backend start(String host, int port, File dataDir, File stateFile) throws IOException {
        return start(host, port, dataDir, stateFile, Clock.systemUTC());
    }

    /** As {@link #start(String, int, File, File)}, on [clock] (a test's: the timetables' arrivals and vehicles are worked out from it). */
    public static synchronized Backend start(String host, int port, File dataDir, File stateFile, Clock clock) throws IOException {
        Backend backend = new Backend(new InetSocketAddress(host, port), dataDir, stateFile, clock);
        running = backend;
        System.out.println("backend stand-in listening on " + host + ":" + backend.port() + " (data " + dataDir + ", state " + stateFile + ")");
        return backend;
    }

    /** The server this process started last, or null. */
    public static Backend running() {
        return running;
    }

    /**
     * Test-only: the payment stand-in answers this basket's payment as paid (by default it declines),
     * so its checkout makes tickets. No payment provider runs here.
     */
    public static void markPaid(String basketId) {
        Backend backend = running;
        if (backend == null) throw new IllegalStateException("no backend running");
        backend.shop.markPaid(basketId);
    }

    /** Test-only: the time the SNTP answers give runs [seconds] from this server's clock from now on (kept in the state file). */
    public static void driftClock(long seconds) {
        Backend backend = running;
        if (backend == null) throw new IllegalStateException("no backend running");
        backend.state.clockDriftSeconds = seconds;
        backend.state.save();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** This server's address as a page's URL starts (http://host:port). */
    String base() {
        return "http://" + http.getAddress().getHostString() + ":" + port();
    }

    public void stop() {
        http.stop(0);
        if (probe != null) probe.stop(0);
        if (ntp != null) ntp.close();
        workers.shutdown();
        if (running == this) running = null;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.err.println("usage: server.Backend PORT DATA_DIR STATE_FILE");
            System.exit(2);
        }
        start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]));
    }

    ZonedDateTime now() {
        return ZonedDateTime.now(clock).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
    }

    // Routing: "/accounts/{accountId}" matches one path segment per {name}.

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

    void on(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last))).append("/?");
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Res res;
        try {
            res = dispatch(exchange);
        } catch (Fail f) {
            res = f.response();
        } catch (Exception e) {
            e.printStackTrace();
            res = new Fail(500, "InternalError", String.valueOf(e)).response();
        }
        exchange.getResponseHeaders().set("Content-Type", res.type);
        if (res.location != null) exchange.getResponseHeaders().set("Location", res.location);
        byte[] body = res.body == null ? new byte[0] : res.body;
        exchange.sendResponseHeaders(res.status, res.status == 204 || body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (res.status != 204) out.write(body);
        }
    }

    private Res dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(method)) continue;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) params.put(route.names.get(i), decode(m.group(i + 1)));
            Req req = new Req(this, method, params, parse(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders().getFirst("Authorization"),
                    exchange.getRequestBody().readAllBytes());
            Object result;
            synchronized (state) {
                result = route.handler.handle(req);
            }
            if (result instanceof Res r) return r;
            if (result == null) return new Res(204, null, "application/json; charset=utf-8");
            JsonElement json = result instanceof JsonElement e ? e : GSON.toJsonTree(result);
            return new Res(200, json.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
        throw pathKnown ? new Fail(405, "MethodNotAllowed", method + " " + path) : new Fail(404, "NotFound", path);
    }

    static Map<String, String> parse(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) map.put(decode(pair), "");
            else map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return map;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** One request: its path parameters, query, form or JSON body, and the Authorization header. */
    static final class Req {
        final Backend backend;
        final String method;
        final Map<String, String> path;
        final Map<String, String> query;
        final String authorization;
        final byte[] body;

        Req(Backend backend, String method, Map<String, String> path, Map<String, String> query, String authorization, byte[] body) {
            this.backend = backend;
            this.method = method;
            this.path = path;
            this.query = query;
            this.authorization = authorization;
            this.body = body;
        }

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        double qd(String name) {
            String v = q(name);
            if (v == null) throw new Fail(422, "MissingParameter", name);
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Fail(422, "InvalidParameter", name);
            }
        }

        Map<String, String> form() {
            return parse(new String(body, StandardCharsets.UTF_8));
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new Fail(422, "InvalidBody", "the body is not JSON");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Fail(422, "InvalidBody", "a JSON object was expected");
            return e.getAsJsonObject();
        }

        /** The signed-in account the Authorization header's token names; 401 without one. */
        State.Account user() {
            return backend.accounts.user(authorization);
        }

        /** The account of the header's user token, or null for none or the app's client token (a signed-out rider). */
        State.Account userOrNone() {
            return authorization == null || authorization.isBlank() || backend.accounts.token(authorization).accountId == null ? null : user();
        }

        /** The header's token is checked when one is sent (401 when it is wrong); none is let pass. */
        void checkIfSent() {
            if (authorization != null && !authorization.isBlank()) backend.accounts.token(authorization);
        }
    }

    record Res(int status, byte[] body, String type, String location) {
        Res(int status, byte[] body, String type) {
            this(status, body, type, null);
        }
    }

    /** An error answer, with the body that the app reads (NetworkErrorResponse, errorCode "S_" + code). */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        Res response() {
            JsonObject body = obj("correlationId", UUID.randomUUID().toString(), "logInfo", getMessage(),
                    "errorType", status >= 500 ? "Server" : "Client", "errorCode", "S_" + code);
            return new Res(status, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    // JSON building: obj("key", value, ...), values being JSON, strings, numbers, booleans,
    // collections or null (left out, so the model's default applies).

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            JsonElement v = json(keyValues[i + 1]);
            if (!v.isJsonNull()) o.add((String) keyValues[i], v);
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof ZonedDateTime t) return new JsonPrimitive(t.format(TIME));
        if (v instanceof Enum<?> e) return new JsonPrimitive(e.name());
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object item : c) a.add(json(item));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** A list model: {"items": [...], "_links": []}. */
    static JsonObject items(Collection<?> items, Object... more) {
        JsonObject o = obj("items", new ArrayList<>(items), "_links", List.of());
        JsonObject extra = obj(more);
        extra.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isBlank()) throw new Fail(422, "MissingField", key);
        return v;
    }

    /** An ISO offset date-time from a request; 422 when it is not one. */
    static ZonedDateTime time(String value) {
        try {
            return ZonedDateTime.parse(value);
        } catch (RuntimeException e) {
            throw new Fail(422, "InvalidDateTime", value);
        }
    }

    static String id() {
        return UUID.randomUUID().toString();
    }
}
