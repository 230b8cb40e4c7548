/*
 * Runs GraphQL queries on a cached thread pool and returns Guava futures. execute queues fetch.
 * fetch turns the query into a JSON body, uses that exact string as a cache key and checks the
 * shared cache under its lock. It calls post only on a miss and stores whatever post returns with
 * the current time. post reads the endpoint setting on every call, so a changed preference takes
 * effect on the next request. Callers get the executor through getInstance, so one application
 * shares a single cache.
 */
package com.facebook.graphql.executor;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.inject.ContextScope;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Sends queries to the GraphQL endpoint that the "graphql_endpoint" setting names, off the main
 * thread: a JSON object with the query's name, persisted id and parameters. The answer's "data"
 * is read into the query's result class; an "error" answer fails the future. Under
 * {@link GraphQLCachePolicy#DEFAULT} an answer no older than the request's max age comes from
 * the cache instead. One executor per application.
 */
public class GraphQLQueryExecutor {
    public static final String ENDPOINT_SETTING = "graphql_endpoint";
    /**
     * One static mapper serves every pool thread; a Jackson ObjectMapper can be shared once it is
     * configured, and nothing here reconfigures it.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private final Context context;
    /**
     * A cached pool starts a thread whenever none is idle, so parallel requests run at once rather
     * than queuing; the decorator makes submit return a ListenableFuture.
     */
    private final ListeningExecutorService executorService =
            MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
    /**
     * Keyed by the full request body; reads and writes both synchronize on this map because fetch
     * runs on many pool threads.
     */
    private final Map<String, CachedAnswer> cache = new HashMap<>();

    /**
     * One stored answer: the data node and the wall-clock time in milliseconds when it was stored.
     */
    private static final class CachedAnswer {
        final JsonNode data;
        final long timeMs;

        CachedAnswer(JsonNode data, long timeMs) {
            this.data = data;
            this.timeMs = timeMs;
        }
    }

    GraphQLQueryExecutor(Context context) {
        this.context = context;
    }

    /**
     * Looks the executor up in the application context's property bag and creates it on first use;
     * locking on the bag keeps two racing callers from each creating one.
     */
    public static GraphQLQueryExecutor getInstance(InjectorLike injectorLike) {
        Context application = injectorLike.getApplicationInjector().getInstance(Context.class);
        PropertyBag propertyBag = ContextScope.getPropertyBag(application);
        synchronized (propertyBag) {
            GraphQLQueryExecutor executor = (GraphQLQueryExecutor) propertyBag.get(GraphQLQueryExecutor.class);
            if (executor == null) {
                executor = new GraphQLQueryExecutor(application);
                propertyBag.put(GraphQLQueryExecutor.class, executor);
            }
            return executor;
        }
    }

    public <T> ListenableFuture<T> execute(GraphQLRequest<T> request) {
        // Returns at once; an IOException thrown by fetch fails the returned future instead of
        // reaching the caller.
        return executorService.submit(() -> fetch(request));
    }

    @SuppressWarnings("unchecked")
    private <T> T fetch(GraphQLRequest<T> request) throws IOException {
        GraphQlQueryString query = request.getQuery();
        ObjectNode body = MAPPER.createObjectNode();
        body.put("name", query.getName());
        body.put("persisted_id", query.getPersistedId());
        body.set("params", MAPPER.valueToTree(query.getParams()));
        // Two requests with the same name, persisted id and parameters produce the same string and
        // so share one cache entry.
        String key = body.toString();
        JsonNode data = null;
        synchronized (cache) {
            CachedAnswer cached = cache.get(key);
            // Example: a max age of 60 gives a limit of 60,000 ms, so an answer stored 30,000 ms
            // ago is used and one stored 61,000 ms ago is not; with the default age of 0, only an
            // answer stored in the same millisecond qualifies.
            if (request.getCachePolicy() == GraphQLCachePolicy.DEFAULT && cached != null
                    && System.currentTimeMillis() - cached.timeMs <= request.getMaxCacheAgeSeconds() * DateUtils.SECOND_IN_MILLIS) {
                data = cached.data;
            }
        }
        // A miss, or a cached entry whose data was null, goes to the network.
        if (data == null) {
            // The post runs outside the lock so a slow request does not hold up other threads'
            // cache checks; two concurrent misses for one key both post, and the later store wins.
            data = post(key);
            synchronized (cache) {
                // Answers fetched under NETWORK_ONLY are stored too, so a later DEFAULT request
                // can reuse them.
                cache.put(key, new CachedAnswer(data, System.currentTimeMillis()));
            }
        }
        return (T) MAPPER.treeToValue(data, query.getResultClass());
    }

    private JsonNode post(String body) throws IOException {
        String endpoint = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(ENDPOINT_SETTING, context.getString(R.string.graphql_endpoint));
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Only status 200 counts as success; any other code reads the error stream instead.
            boolean ok = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            JsonNode answer;
            try (InputStream in = ok ? connection.getInputStream() : connection.getErrorStream()) {
                answer = MAPPER.readTree(in);
            }
            // The message is the answer's "error" text, or text like "HTTP 500" when that field is
            // missing; a 200 answer that carries "error" fails the same way.
            if (!ok || answer.has("error")) {
                throw new IOException(answer.path("error").asText("HTTP " + connection.getResponseCode()));
            }
            // Null when the answer has no "data" field.
            return answer.get("data");
        } finally {
            // Runs whether the exchange succeeded or threw.
            connection.disconnect();
        }
    }
}
