/*
 * The stand-in server: one small HTTP server on 127.0.0.1 in place of the servers the app talks to,
 * which can't be had here. It speaks each protocol the code uses, one source file per protocol
 * (TradeCodes: the app's trade codes; WaterApi and DeviceApi: the two SDKs' REST paths;
 * PayGateway: the bank-card gateway; OssApi: object storage;
 * Files: uploads, downloads and H5 pages), and keeps its state
 * in memory (State), seeded from seed.json. start() points the app's server settings (system
 * properties app.server, yc.server, dm.server, pay.server) at it.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandIn {
    private static StandIn running;

    public final State state = new State();
    public final String base;
    private final HttpServer server;
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastActivity = System.currentTimeMillis();

    private StandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::dispatch);
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts the server once (port: system property standin.port, else any free one) and points the app at it. */
    public static synchronized StandIn start() {
        if (running == null) {
            try {
                running = new StandIn(Integer.getInteger("standin.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            for (String key : new String[]{"app.server", "yc.server", "dm.server", "pay.server"}) {
                System.setProperty(key, running.base);
            }
        }
        return running;
    }

    /** True when no request is being answered and none was for quietMs. */
    public boolean idle(long quietMs) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastActivity >= quietMs;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            boolean served;
            synchronized (state) {
                served = TradeCodes.serve(ex, state) || PayGateway.serve(ex, state)
                        || WaterApi.serve(ex, state) || DeviceApi.serve(ex, state) || OssApi.serve(ex, state)
                        || Files.serve(ex, state);
            }
            if (!served) {
                reply(ex, 404, "text/plain", "no such path: " + ex.getRequestURI().getPath());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            lastActivity = System.currentTimeMillis();
            inFlight.decrementAndGet();
            ex.close();
        }
    }

    /** A reply of the SDKs' REST backend (WaterApi, DeviceApi): businessStatus, message and the result bean. */
    static final class Answer {
        final int status;
        final String message;
        final JsonElement body;

        Answer(int status, String message, JsonElement body) {
            this.status = status;
            this.message = message;
            this.body = body;
        }
    }

    /** Sends an Answer: the headers businessStatus and message (URL-encoded; always sent, "" when there is nothing to say) and the bean as the body. */
    static void send(HttpExchange ex, Answer a) throws IOException {
        ex.getResponseHeaders().set("businessStatus", String.valueOf(a.status));
        ex.getResponseHeaders().set("message", URLEncoder.encode(a.message, "UTF-8"));
        reply(ex, 200, "application/json; charset=utf-8", (a.body == null ? new JsonObject() : a.body).toString());
    }

    static byte[] body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    static String text(HttpExchange ex) throws IOException {
        return new String(body(ex), StandardCharsets.UTF_8);
    }

    static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        reply(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
