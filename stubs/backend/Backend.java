/*
 * Stand-in for the app's backend servers (sign-in, web services, location services, service
 * booking): one HTTP server on this machine, where the base URLs in res/values/strings_api.xml
 * point. It keeps its records in memory (Store) and serves the calls that the app's jobs make,
 * each set of routes in its own class. Built on OkHttp's MockWebServer; not part of the app.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ServerSocketFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class Backend extends Dispatcher {
    public static final int PORT = 8080;
    public static final Gson GSON = new Gson();

    public final Store store = new Store();
    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new ArrayList<>();
    /** The connection that this thread serves (MockWebServer reads each one's requests on its own thread), for a Reply.stream. */
    static final ThreadLocal<Socket> CONNECTION = new ThreadLocal<>();

    /** Starts a server with every route set on 127.0.0.1:PORT. */
    public static Backend start() throws IOException {
        Backend backend = new Backend();
        new AuthRoutes(backend);
        new TripRoutes(backend);
        new DiaryRoutes(backend);
        new FleetRoutes(backend);
        new ServiceRoutes(backend);
        new AccountRoutes(backend);
        new VehicleRoutes(backend);
        new AlertRoutes(backend);
        backend.server.setDispatcher(backend);
        backend.server.setServerSocketFactory(new Connections());
        backend.server.start(InetAddress.getByName("127.0.0.1"), PORT);
        return backend;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Registers a handler; the path may hold {name} parts, read back with Exchange.var. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, split(path), handler));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String target = request.getPath();
        int q = target.indexOf('?');
        String[] parts = split(q < 0 ? target : target.substring(0, q));
        for (Route route : routes) {
            Map<String, String> vars = route.match(request.getMethod(), parts);
            if (vars != null) {
                Exchange exchange = new Exchange(this, request, vars, q < 0 ? "" : target.substring(q + 1));
                Reply reply;
                try {
                    synchronized (store) { // one request's work is seen whole, as a server's transaction
                        reply = route.handler.handle(exchange);
                    }
                } catch (Exception e) {
                    return Reply.error(500, String.valueOf(e)).toResponse();
                }
                return reply.toResponse(); // a stream is sent outside the lock, as its events come
            }
        }
        return Reply.error(404, "No route for " + request.getMethod() + " " + target).toResponse();
    }

    private static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(URLDecoder.decode(part, StandardCharsets.UTF_8));
        }
        return parts.toArray(new String[0]);
    }

    /** Server sockets whose connections tell the thread that reads them which they are (see CONNECTION). */
    private static final class Connections extends ServerSocketFactory {
        @Override
        public ServerSocket createServerSocket() throws IOException {
            return new ServerSocket() {
                @Override
                public Socket accept() throws IOException {
                    Socket connection = new Socket() {
                        @Override
                        public InputStream getInputStream() throws IOException {
                            CONNECTION.set(this);
                            return super.getInputStream();
                        }
                    };
                    implAccept(connection);
                    return connection;
                }
            };
        }

        @Override
        public ServerSocket createServerSocket(int port) {
            throw new UnsupportedOperationException();
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog) {
            throw new UnsupportedOperationException();
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog, InetAddress address) {
            throw new UnsupportedOperationException();
        }
    }

    /** One route's work: reads the exchange, changes or reads the store, answers. */
    public interface Handler {
        Reply handle(Exchange exchange) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String[] parts, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.handler = handler;
        }

        Map<String, String> match(String requestMethod, String[] requestParts) {
            if (!method.equals(requestMethod) || parts.length != requestParts.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), requestParts[i]);
                else if (!parts[i].equals(requestParts[i])) return null;
            }
            return vars;
        }
    }

    /** A request as a handler sees it. */
    public static final class Exchange {
        public final Backend backend;
        public final RecordedRequest request;
        private final Map<String, String> vars;
        private final Map<String, String> query = new HashMap<>();
        private final byte[] bytes;
        private final String body;

        Exchange(Backend backend, RecordedRequest request, Map<String, String> vars, String queryString) {
            this.backend = backend;
            this.request = request;
            this.vars = vars;
            for (String pair : queryString.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            this.bytes = request.getBody().readByteArray();
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        public String var(String name) {
            return vars.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return request.getHeader(name);
        }

        public String body() {
            return body;
        }

        /** The request body as sent (an uploaded file). */
        public byte[] bytes() {
            return bytes;
        }

        public JsonObject json() {
            JsonElement element = body.isEmpty() ? null : JsonParser.parseString(body);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        /** The signed-in user that the Authorization header's token belongs to, or null. */
        public JsonObject user() {
            return backend.store.userForToken(header("Authorization"));
        }
    }
}
