// Stand-in for the app's backend server (R.string.api_url), the IP query service
// (R.string.query_url) and the VPN nodes, all on this machine: answers each endpoint from
// germ-data.json with the protocol's encoding (Base64 of UTF-8), and runs an echo listener (TCP or
// UDP) on every node's own 127.0.0.x ip:port.
package germserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    /** Decoded texts of every event received by sendGermEvent, in arrival order. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public JSONObject data;
    public HttpServer http;
    public ExecutorService pool;
    /** Node listeners and open echo connections, closed by stop(). */
    public final List<Closeable> open = Collections.synchronizedList(new ArrayList<>());

    public static StubServer start(int port) throws IOException {
        final StubServer server = new StubServer();
        server.data = JSON.parseObject(readData(), Feature.OrderedField);
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final String[] paths = {"/q5xrrw/f3j8d2", "/unn7mn/3dmegc", "/zbl6v/6xb63", "/json"};
            for (int kind = 0; kind < paths.length; kind++) {
                server.http.createContext(paths[kind], new Endpoint(server, kind));
            }
            server.pool = Executors.newCachedThreadPool(r -> daemon(r));
            server.http.setExecutor(server.pool);
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            final Thread starter = daemon(server.http::start);
            starter.start();
            starter.join();
            for (Object group : server.data.getJSONArray("serverList")) {
                for (Object item : ((JSONObject) group).getJSONArray("useServerList")) {
                    final JSONObject node = (JSONObject) item;
                    // An offline node gets no listener, so its probe and tunnel can't connect.
                    if (!node.getBooleanValue("offline")) {
                        server.listen(node);
                    }
                }
            }
        } catch (IOException | RuntimeException | InterruptedException e) {
            server.stop();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        return server;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (pool != null) {
            pool.shutdownNow();
        }
        synchronized (open) {
            for (Closeable c : open) {
                try {
                    c.close();
                } catch (IOException ignored) {
                }
            }
            open.clear();
        }
    }

    public static void main(String[] args) throws Exception {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("stub server on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    private void listen(JSONObject node) throws IOException {
        final InetSocketAddress address = new InetSocketAddress(node.getString("ip"), node.getIntValue("port"));
        if (node.getIntValue("modeType") == 2) {
            // UDP node: each datagram goes back to its sender.
            final DatagramSocket socket = new DatagramSocket(null);
            open.add(socket);
            socket.setReuseAddress(true);
            socket.bind(address);
            daemon(new NodeLoop(this, 2, socket)).start();
        } else {
            // TCP node: every accepted client is echoed on its own thread.
            final ServerSocket socket = new ServerSocket();
            open.add(socket);
            socket.setReuseAddress(true);
            socket.bind(address);
            daemon(new NodeLoop(this, 0, socket)).start();
        }
    }

    private static String readData() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/germserver/germ-data.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // Not packaged as a resource: read it from the project root (mvn runs from /work/main).
        return Files.readString(Paths.get("stubs/germserver/germ-data.json"));
    }

    private static Thread daemon(Runnable r) {
        final Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    }

    static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Strict decode: bad Base64 or bad UTF-8 throws (and the endpoint answers 400). */
    static String decode(String text) throws IOException {
        final byte[] bytes = Base64.getDecoder().decode(text.trim());
        return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
    }

    /** One HTTP endpoint; kind 0 server list, 1 ad config, 2 event, 3 IP query. */
    static class Endpoint implements HttpHandler {
        final StubServer server;
        final int kind;

        Endpoint(StubServer server, int kind) {
            this.server = server;
            this.kind = kind;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try (exchange) {
                final String path = exchange.getRequestURI().getPath();
                if (kind == 3) {
                    query(exchange, path);
                    return;
                }
                // Contexts match by prefix; only the exact path is an endpoint.
                if (!path.equals(exchange.getHttpContext().getPath())) {
                    reply(exchange, 404, "");
                    return;
                }
                if (!"POST".equals(exchange.getRequestMethod())) {
                    reply(exchange, 405, "");
                    return;
                }
                final String body;
                try {
                    body = decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException | IOException e) {
                    reply(exchange, 400, "");
                    return;
                }
                final JSONObject result = new JSONObject(true).fluentPut("code", 0);
                if (kind == 0) {
                    // Server list: the data file's country groups without the "offline" marks.
                    final JSONArray groups = new JSONArray();
                    for (Object item : server.data.getJSONArray("serverList")) {
                        final JSONObject group = (JSONObject) ((JSONObject) item).clone();
                        final JSONArray nodes = new JSONArray();
                        for (Object n : group.getJSONArray("useServerList")) {
                            final JSONObject node = (JSONObject) ((JSONObject) n).clone();
                            node.remove("offline");
                            nodes.add(node);
                        }
                        groups.add(group.fluentPut("useServerList", nodes));
                    }
                    result.put("data", new JSONObject(true).fluentPut("serverList", groups)
                            .fluentPut("priorityCountry", server.data.getString("priorityCountry"))
                            .fluentPut("certificateList", server.data.getJSONArray("certificateList"))
                            .fluentPut("update", server.data.getString("update")));
                } else if (kind == 1) {
                    // Ad config: the global timings first, then one entry per ad unit.
                    final JSONArray list = new JSONArray();
                    list.add(new JSONObject().fluentPut("global", server.data.getJSONObject("global")));
                    for (Object ad : server.data.getJSONArray("ads")) {
                        list.add(new JSONObject().fluentPut("ads", ad));
                    }
                    result.put("data", list);
                } else {
                    // Event: record the decoded text for in-process tests and log it.
                    events.add(body);
                    System.out.println("germ event: " + body);
                }
                // The app reads a Call<String> through Gson, so the encoded reply is a JSON string.
                reply(exchange, 200, JSON.toJSONString(encode(result.toJSONString())));
            }
        }

        /** GET json (the caller's address) or json/{ip}: plain JSON from the data file's ipTable. */
        private void query(HttpExchange exchange, String path) throws IOException {
            final String ip;
            if (path.equals("/json")) {
                ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            } else if (path.startsWith("/json/")) {
                ip = path.substring(6);
            } else {
                reply(exchange, 404, "");
                return;
            }
            final JSONObject place = server.data.getJSONObject("ipTable").getJSONObject(ip);
            if (!"GET".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "");
            } else if (place == null) {
                reply(exchange, 404, "");
            } else {
                reply(exchange, 200, new JSONObject(true).fluentPut("ip", ip).fluentPutAll(place).toJSONString());
            }
        }

        private static void reply(HttpExchange exchange, int status, String body) throws IOException {
            final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
        }
    }

    /** One node listener loop; kind 0 TCP accept, 1 TCP client echo, 2 UDP echo. */
    static class NodeLoop implements Runnable {
        final StubServer server;
        final int kind;
        final Closeable socket;

        NodeLoop(StubServer server, int kind, Closeable socket) {
            this.server = server;
            this.kind = kind;
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                if (kind == 0) {
                    // Accept until stop() closes the listener.
                    while (true) {
                        final Socket client = ((ServerSocket) socket).accept();
                        server.open.add(client);
                        daemon(new NodeLoop(server, 1, client)).start();
                    }
                } else if (kind == 1) {
                    // Echo every byte back until the client or stop() closes the connection.
                    try (Socket client = (Socket) socket) {
                        client.getInputStream().transferTo(client.getOutputStream());
                    } finally {
                        server.open.remove(socket);
                    }
                } else {
                    final DatagramSocket udp = (DatagramSocket) socket;
                    final byte[] buffer = new byte[65535];
                    while (true) {
                        final DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        udp.receive(packet);
                        udp.send(new DatagramPacket(packet.getData(), packet.getLength(), packet.getSocketAddress()));
                    }
                }
            } catch (IOException ignored) {
                // The socket was closed (stop() or the peer): the loop ends.
            }
        }
    }
}
