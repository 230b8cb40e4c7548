/*
 * Stand-in for the GraphQL server that the app talks to, which can't be had here: a small HTTP
 * server on the loopback address over the JSON data file stubs/data.json. It answers each query
 * and mutation that the app sends by name, doing the work on that data; tests start it
 * in-process on a free port and point the app's "graphql_endpoint" setting at it.
 */
package graphqlserver;

import android.content.Context;
import android.preference.PreferenceManager;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class GraphQLStubServer implements AutoCloseable {
    static final ObjectMapper MAPPER = new ObjectMapper();

    /** Answers one query from the data and the query's parameters. */
    public interface Handler {
        JsonNode handle(ObjectNode data, JsonNode params) throws StubException;
    }

    /** A refusal: the client gets an "error" answer. */
    public static final class StubException extends Exception {
        public StubException(String message) {
            super(message);
        }
    }

    private final HttpServer server;
    private final ObjectNode data;
    private final Map<String, Handler> handlers = new HashMap<>();
    private int requestCount;

    private GraphQLStubServer(ObjectNode data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/graphql", this::answer);
        server.start();
    }

    /** Starts a server over a fresh copy of stubs/data.json, answering every query below. */
    public static GraphQLStubServer start() throws IOException {
        GraphQLStubServer server = new GraphQLStubServer((ObjectNode) MAPPER.readTree(new File("stubs/data.json")));
        SuggestEditsQueries.register(server);
        GroupMemberQueries.register(server);
        PostSearchQueries.register(server);
        FeedQueries.register(server);
        ComposerQueries.register(server);
        return server;
    }

    void register(String queryName, Handler handler) {
        handlers.put(queryName, handler);
    }

    /** Points the app's GraphQL endpoint setting at this server. */
    public void serve(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(GraphQLQueryExecutor.ENDPOINT_SETTING, "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/graphql")
                .commit();
    }

    public ObjectNode data() {
        return data;
    }

    public synchronized int getRequestCount() {
        return requestCount;
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        requestCount++;
        JsonNode request = MAPPER.readTree(exchange.getRequestBody());
        Handler handler = handlers.get(request.path("name").asText());
        ObjectNode answer = MAPPER.createObjectNode();
        int status = HttpURLConnection.HTTP_OK;
        if (handler == null) {
            status = HttpURLConnection.HTTP_NOT_FOUND;
            answer.put("error", "Unknown query " + request.path("name").asText());
        } else {
            try {
                answer.set("data", handler.handle(data, request.path("params")));
            } catch (StubException e) {
                status = HttpURLConnection.HTTP_BAD_REQUEST;
                answer.put("error", e.getMessage());
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
