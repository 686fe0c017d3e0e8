/*
 * Stand-in for the app's backend server: every https://*.example host that the app calls, served
 * by one small HTTPS server on port 443 of the loopback address that the hosts file names. The JVM
 * reaches it through -Djdk.net.hosts.file and a trust store, both made at build time
 * (tools/server-certs.sh); no URL in the app is changed. It issues
 * tokens for the registration codes and users of its seed data (seed.json), serves the reference
 * data kept there, stores what the app uploads and answers later reads from that state.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    private static BackendServer instance;

    /**
     * Starts the server once (per class loader); later calls return the running one, so tests and
     * the start command may all call it. The key store comes from -Dstubs.server.keyStore, its
     * password from -Djavax.net.ssl.trustStorePassword (both stores share it).
     */
    public static synchronized BackendServer start() throws Exception {
        if (instance == null) {
            BackendServer server = new BackendServer();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "ioliving-stand-in").toCharArray();
            try (InputStream in = new FileInputStream(System.getProperty("stubs.server.keyStore", "target/server/server.p12"))) {
                keyStore.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            // Under Robolectric, Conscrypt is the first security provider, and the JDK's TLS classes
            // that this server uses fail to initialise with its EC parameters. They are initialised
            // once here, for the whole JVM, with Conscrypt set aside.
            Provider[] providers = Security.getProviders();
            for (Provider provider : providers) {
                if (provider.getName().equals("Conscrypt")) {
                    Security.removeProvider("Conscrypt");
                }
            }
            try {
                tls.createSSLEngine();
            } finally {
                for (int i = 0; i < providers.length; i++) {
                    if (providers[i].getName().equals("Conscrypt")) {
                        Security.insertProviderAt(providers[i], i + 1);
                    }
                }
            }
            // The address that -Djdk.net.hosts.file maps the hosts to (127.0.0.1 without one).
            String hosts = System.getProperty("jdk.net.hosts.file");
            String address = hosts == null ? "127.0.0.1" : Files.readAllLines(Path.of(hosts)).get(0).split(" ")[0];
            HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "server-stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            https.createContext("/", server::handle);
            https.start();
            instance = server;
        }
        return instance;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Server stand-in listening on port 443");
    }

    /** A request as the endpoints see it. */
    static final class Request {
        final String path;
        final Map<String, String> query = new HashMap<>();
        final com.sun.net.httpserver.Headers headers;
        final String body;

        Request(HttpExchange exchange, String body) {
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** The JSON body; a body that is no JSON is refused with 400. */
        JsonElement json() throws Refusal {
            try {
                return JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw new Refusal(400, 1, "Malformed JSON body");
            }
        }

        JsonObject jsonObject() throws Refusal {
            JsonElement json = json();
            if (!json.isJsonObject()) {
                throw new Refusal(400, 1, "JSON object expected");
            }
            return json.getAsJsonObject();
        }
    }

    /** An answer: status, content type, body and extra headers. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(JsonElement json) {
            return json(200, json);
        }

        static Reply html(int status, String html) {
            return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Thrown by an endpoint to refuse a request: status and an error code for the JSON body. */
    static final class Refusal extends Exception {
        final int status;
        final int code;

        Refusal(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    interface Endpoint {
        Reply serve(Request request) throws Refusal;
    }

    /** Who a token was issued to. */
    static final class Session {
        final String token;
        final String companyId;
        final String userName;
        final String email;

        Session(String token, String companyId, String userName, String email) {
            this.token = token;
            this.companyId = companyId;
            this.userName = userName;
            this.email = email;
        }
    }

    /** Seeded times ("age_minutes") are counted back from here. */
    final long startMillis = System.currentTimeMillis();
    final JsonObject seed;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, List<JsonElement>> received = new HashMap<>();
    final Map<String, Endpoint> endpoints = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        endpoints.put("/api/consumer/register_app.php", this::registerApp);
        endpoints.put("/api/consumer/get_permanent_token.php", this::getPermanentToken);
        endpoints.put("/account/do_login_permanent.php", this::tasksPage);
        new SampleEndpoints(this);
        new LoggerEndpoints(this);
        new UpdateEndpoints(this);
    }

    // ---- accessors for tests and the start command ----

    /** The bodies the server took at an endpoint (by file name, e.g. "sync_weight_scale_v2.php"), oldest first. */
    public synchronized List<JsonElement> received(String endpoint) {
        return new ArrayList<>(received.getOrDefault(endpoint, List.of()));
    }

    /** Issues a token for a registration code of the seed data, as register_app.php does; null for an unknown code. */
    public synchronized String register(int code) {
        JsonObject registration = seed.getAsJsonObject("registration_codes").getAsJsonObject(String.valueOf(code));
        return registration == null ? null : issue(registration.get("company").getAsString(), registration.get("name").getAsString(), "").token;
    }

    /**
     * Publishes a new release of a package (e.g. "com.example.monitor.instant", the package the app
     * asks check_version.php about): installed versions below minCode must update, others may.
     */
    public synchronized void publishRelease(String packageName, String name, long code, long minCode, boolean recommended) {
        JsonObject release = new JsonObject();
        release.addProperty("package", packageName);
        release.addProperty("name", name);
        release.addProperty("code", code);
        release.addProperty("min_code", minCode);
        release.addProperty("recommended", recommended);
        seed.getAsJsonArray("releases").add(release);
    }

    /** Publishes a release whose APK is made for another application id than the app's (a wrong upload). */
    public synchronized void publishRelease(String packageName, String name, long code, long minCode, boolean recommended, String applicationId) {
        publishRelease(packageName, name, code, minCode, recommended);
        JsonArray releases = seed.getAsJsonArray("releases");
        releases.get(releases.size() - 1).getAsJsonObject().addProperty("application_id", applicationId);
    }

    /** Withdraws a published release (the server outlives a test: later ones get the seed's policy again). */
    public synchronized void withdrawRelease(String packageName, long code) {
        seed.getAsJsonArray("releases").asList().removeIf(release -> release.getAsJsonObject().get("package").getAsString()
                .equals(packageName) && release.getAsJsonObject().get("code").getAsLong() == code);
    }

    /** Withdraws a company's sample place (its history then answers 404); the Runnable puts it back where it was. */
    public synchronized Runnable withdrawSamplePlace(String companyId, long placeId) {
        List<JsonElement> places = seed.getAsJsonObject("companies").getAsJsonObject(companyId).getAsJsonObject("sample")
                .getAsJsonArray("sample_places").asList();
        int index = places.indexOf(places.stream().filter(place -> place.getAsJsonObject().get("id").getAsLong() == placeId).findFirst().get());
        JsonElement place = places.remove(index);
        return () -> {
            synchronized (this) {
                places.add(index, place);
            }
        };
    }

    /** True while the token is one this server issued. */
    public synchronized boolean isIssued(String token) {
        return token != null && sessions.containsKey(token);
    }

    // ---- accounts ----

    Session issue(String companyId, String userName, String email) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        Session session = new Session(token.toString(), companyId, userName, email);
        sessions.put(session.token, session);
        return session;
    }

    /** The session of the request's token (header permanent-token, or the given header); 403 for none. */
    Session session(Request request, String header) throws Refusal {
        Session session = sessions.get(request.header(header));
        if (session == null) {
            throw new Refusal(403, 2, "Invalid or missing token");
        }
        return session;
    }

    Session session(Request request) throws Refusal {
        return session(request, "permanent-token");
    }

    JsonObject company(Session session) {
        return seed.getAsJsonObject("companies").getAsJsonObject(session.companyId);
    }

    String companyName(String companyId) {
        return seed.getAsJsonObject("companies").getAsJsonObject(companyId).get("name").getAsString();
    }

    void store(String endpoint, JsonElement body) {
        received.computeIfAbsent(endpoint, key -> new ArrayList<>()).add(body);
    }

    /** register_app.php: a registration code of the seed data gets a new token in the permanent-token header. */
    private Reply registerApp(Request request) throws Refusal {
        JsonObject body = request.jsonObject();
        JsonElement code = body.get("code");
        JsonObject registration = code == null ? null
                : seed.getAsJsonObject("registration_codes").getAsJsonObject(code.getAsString());
        if (registration == null) {
            throw new Refusal(403, 3, "Unknown registration code");
        }
        String companyId = registration.get("company").getAsString();
        Session session = issue(companyId, registration.get("name").getAsString(), "");
        store("register_app.php", body);
        JsonObject answer = new JsonObject();
        answer.addProperty("company_name", companyName(companyId));
        answer.addProperty("name", session.userName);
        return Reply.json(answer).header("permanent-token", session.token);
    }

    /** get_permanent_token.php: a seeded user with the right password gets a new token; anything else 403. */
    private Reply getPermanentToken(Request request) throws Refusal {
        JsonObject body = request.jsonObject();
        String username = body.has("username") ? body.get("username").getAsString() : "";
        String password = body.has("password") ? body.get("password").getAsString() : "";
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equalsIgnoreCase(username) && user.get("password").getAsString().equals(password)) {
                Session session = issue(user.get("company").getAsString(), user.get("name").getAsString(), username);
                store("get_permanent_token.php", body);
                JsonObject answer = new JsonObject();
                answer.addProperty("company_name", companyName(session.companyId));
                answer.addProperty("name", session.userName);
                return Reply.json(answer).header("permanent-token", session.token);
            }
        }
        throw new Refusal(403, 3, "Wrong user name or password");
    }

    /** do_login_permanent.php: the tasks web page of the token's company; a bad token gets a 403 page. */
    private Reply tasksPage(Request request) {
        Session session = sessions.get(request.header("permanent-token"));
        if (session == null) {
            return Reply.html(403, "<html><body><h1>Session expired</h1></body></html>");
        }
        StringBuilder html = new StringBuilder("<html><head><title>Tasks</title></head><body><h1>")
                .append(escape(companyName(session.companyId))).append("</h1><ul>");
        JsonArray tasks = company(session).getAsJsonArray("task_list");
        for (JsonElement task : tasks == null ? new JsonArray() : tasks) {
            JsonObject item = task.getAsJsonObject();
            html.append("<li>").append(item.get("done").getAsBoolean() ? "&#9745; " : "&#9744; ")
                    .append(escape(item.get("title").getAsString())).append("</li>");
        }
        return Reply.html(200, html.append("</ul></body></html>").toString());
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Request request = new Request(exchange, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Endpoint endpoint = endpoints.get(request.path);
            Reply reply;
            synchronized (this) {
                try {
                    if (endpoint == null) {
                        throw new Refusal(404, 4, "No such endpoint: " + request.path);
                    }
                    reply = endpoint.serve(request);
                } catch (Refusal refusal) {
                    JsonObject error = new JsonObject();
                    error.addProperty("error_code", refusal.code);
                    error.addProperty("error_message", refusal.getMessage());
                    reply = Reply.json(refusal.status, error);
                } catch (RuntimeException e) {
                    // A request that doesn't fit the seed data (e.g. a string where a number goes).
                    JsonObject error = new JsonObject();
                    error.addProperty("error_code", 1);
                    error.addProperty("error_message", String.valueOf(e));
                    reply = Reply.json(400, error);
                }
            }
            byte[] body = reply.body;
            String accepted = request.header("Accept-Encoding");
            if (body.length > 0 && accepted != null && accepted.contains("gzip")) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (OutputStream gzip = new GZIPOutputStream(zipped)) {
                    gzip.write(body);
                }
                body = zipped.toByteArray();
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            reply.headers.forEach(exchange.getResponseHeaders()::set);
            exchange.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                exchange.getResponseBody().write(body);
            }
        }
    }
}
