/*
 * Stand-in for the app's backend server (and for the outside web services the app calls), which can't be had.
 * One small process that answers by path whatever the host: http on port 80, https on 443 and 88, bound to the
 * address in the system property stubserver.ip (127.0.0.1 by default); a hosts file made at build time maps every
 * host name the app names to that address. Each part of the app registers its paths in a Part class; they work on
 * one Store, seeded from data.json.
 *
 * Alone:  java -cp target/test-classes:<gson jar> stubserver.StubServer   (see the README)
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Builds one server on one Store and lets every Part register its path keys. Each request is
 * matched by its exact key, then its short key, then the nearest folder wildcard. The handler runs
 * while the server holds the store's lock, so two handlers never run at the same time. The
 * answer's shape decides what is sent: JSON, HTML, XML or image bytes. Starting is guarded by a
 * system property, so a second call in the same JVM does nothing.
 */
public class StubServer {

    /** A path's answer: the JSON (or other text) to send back. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A path's answer for the signed-in member whose row it is given. */
    public interface MemberHandler {
        Object handle(Req req, JsonObject user) throws Exception;
    }

    /** A path for the signed-in member (m_id, and tk when sent); others are told to sign in again. */
    static Handler signedIn(Store store, MemberHandler handler) {
        return req -> {
            JsonObject user = store.member(req);
            return user == null ? Json.fail(AccountPart.SIGNED_OUT) : handler.handle(req, user);
        };
    }

    /** One part of the app's server paths. */
    public interface Part {
        void register(StubServer server);
    }

    private static final String STARTED = "stubserver.started";
    private static StubServer instance;

    final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();

    StubServer(Store store) {
        this.store = store;
        for (Part part : parts()) {
            part.register(this);
        }
    }

    /** Every part of the server; each part of the app adds its own. */
    static List<Part> parts() {
        return Arrays.<Part>asList(new Debug(), new Pictures(), new StartPart(), new AccountPart(), new PointsPart(),
                new MinePart(), new WalletPart(), new WashPart(), new CardPart(), new OldAppPart(),
                new HousekeepingPart(), new ShopPart(), new OrderPart(), new WebPart(), new MessagePart());
    }

    public Store store() {
        return store;
    }

    /**
     * Registers a handler under one or more path keys (see {@link Req#key}); a key ending in "/*" takes every path
     * under that folder that has no handler of its own. A key has one handler: a second registration is refused, so
     * that no part silently replaces another part's answer.
     */
    public void on(Handler handler, String... keys) {
        for (String key : keys) {
            if (handlers.putIfAbsent(Req.normalise(key), handler) != null) {
                throw new IllegalStateException("path " + key + " is registered twice: one part answers it");
            }
        }
    }

    /** The handler registered under a path key, or one that refuses the path. */
    public Handler handler(String key) {
        Handler handler = handlers.get(Req.normalise(key));
        return handler != null ? handler : req -> Json.fail("unknown path " + req.path);
    }

    /** Starts the server once per JVM (the flag lives in the system properties, shared by all class loaders). */
    public static synchronized void ensureStarted() throws Exception {
        if (System.getProperty(STARTED) != null) {
            return;
        }
        String ip = System.getProperty("stubserver.ip", "127.0.0.1");
        InetAddress address = InetAddress.getByName(ip);
        instance = new StubServer(Store.seeded());
        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 50);
        http.createContext("/", instance::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        String keystore = System.getProperty("stubserver.keystore");
        if (keystore != null) {
            SSLContext ssl = sslContext(keystore);
            for (int port : new int[]{443, 88}) {
                HttpsServer https = HttpsServer.create(new InetSocketAddress(address, port), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                https.createContext("/", instance::serve);
                https.setExecutor(Executors.newCachedThreadPool());
                https.start();
            }
        }
        System.setProperty(STARTED, ip);
        Store.log("server started on " + ip + (keystore == null ? " (http only)" : " (http and https)"));
    }

    /**
     * The server side uses the JDK's TLS. Under Robolectric, Conscrypt may already be the first security provider,
     * and the JDK's TLS classes must not initialise against it: take it out while they initialise.
     */
    private static SSLContext sslContext(String keystore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        Provider[] providers = Security.getProviders();
        int conscrypt = -1;
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().equals("Conscrypt")) conscrypt = i;
        }
        if (conscrypt >= 0) Security.removeProvider("Conscrypt");
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, password);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            ssl.createSSLEngine();
            return ssl;
        } finally {
            if (conscrypt >= 0) Security.insertProviderAt(providers[conscrypt], conscrypt + 1);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Req req = new Req(exchange);
            Handler handler = handlers.get(req.key);
            if (handler == null) {
                handler = handlers.get(req.shortKey());
            }
            // a path under a folder registered as "folder/*" (e.g. "uploads/*")
            for (String k = req.key; handler == null && k.contains("/"); ) {
                k = k.substring(0, k.lastIndexOf('/'));
                handler = handlers.get(k + "/*");
            }
            Object answer;
            if (handler == null) {
                status = 404;
                answer = Json.fail("unknown path " + req.path);
            } else {
                synchronized (store) {
                    answer = handler.handle(req);
                }
            }
            if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = req.path.endsWith(".gif") ? "image/gif" : "image/png";
            } else {
                String text = answer instanceof JsonElement ? answer.toString() : String.valueOf(answer);
                if (text.startsWith("<")) type = text.startsWith("<xml") ? "text/xml; charset=utf-8" : "text/html; charset=utf-8";
                body = text.getBytes(StandardCharsets.UTF_8);
            }
            Store.log(exchange.getRequestMethod() + " " + req.host + req.path + " " + loggable(req.params) + " -> " + status
                    + (type.startsWith("image") ? " image" : " " + new String(body, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            status = 500;
            body = Json.fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
            Store.log("error on " + exchange.getRequestURI() + ": " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The fields for the log, passwords masked. */
    private static Map<String, String> loggable(Map<String, String> params) {
        Map<String, String> shown = new java.util.LinkedHashMap<>(params);
        for (Map.Entry<String, String> e : shown.entrySet()) {
            if (e.getKey().toLowerCase().contains("passw") && !e.getValue().isEmpty()) e.setValue("***");
        }
        return shown;
    }

    /** Paths for a person or a test to look at the server itself. */
    static class Debug implements Part {
        @Override
        public void register(StubServer server) {
            server.on(req -> server.store.dump(), "stubserver/state");
        }
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("stub server running; log in " + Store.logFile() + "; Ctrl-C stops it");
        Thread.currentThread().join();
    }

    /** Answers shared by the parts. */
    public static final class Json {
        private Json() {
        }

        /**
         * Success in all the envelopes the app parses: NetData (code "1", msg), BaseDataBean (flag "success",
         * message) and JzNetData (status 1).
         */
        public static JsonObject ok(Object data) {
            return ok(data, "ok");
        }

        /** Success with the message the screen shows (msg and message). */
        public static JsonObject ok(Object data, String msg) {
            JsonObject o = envelope(1, "success", msg);
            if (data != null) o.add("data", Store.GSON.toJsonTree(data));
            return o;
        }

        public static JsonObject fail(String msg) {
            return envelope(0, "error", msg);
        }

        private static JsonObject envelope(int code, String flag, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("status", code);
            o.addProperty("msg", msg);
            o.addProperty("flag", flag);
            o.addProperty("message", msg);
            return o;
        }
    }
}
