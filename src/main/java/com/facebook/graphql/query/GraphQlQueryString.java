package com.facebook.graphql.query;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A query or mutation: its name, text, hash and persisted id, and the parameter names that it
 * takes. The query classes' setters store their values by parameter name.
 */
public class GraphQlQueryString {
    private final String name;
    private final String persistedId;
    private final List<String> paramNames;
    private final Map<String, Object> params = new LinkedHashMap<>();

    /**
     * The text, its hash and the set of names travel with the persisted id on the server's side;
     * this client sends the name, the persisted id and the parameters.
     */
    public GraphQlQueryString(String name, String text, String hash, String persistedId, Set<String> fieldNames, String[] paramNames) {
        this.name = name;
        this.persistedId = persistedId;
        this.paramNames = Arrays.asList(paramNames);
    }

    /**
     * Stores a parameter value under its name; a name that the query doesn't take is refused.
     */
    public GraphQlQueryString setParam(String paramName, Object value) {
        if (!paramNames.contains(paramName)) {
            throw new IllegalArgumentException(name + " takes no parameter " + paramName);
        }
        params.put(paramName, value);
        return this;
    }

    public Map<String, Object> getParams() {
        return Collections.unmodifiableMap(params);
    }

    public String getName() {
        return name;
    }

    public String getPersistedId() {
        return persistedId;
    }

    /**
     * The fragments that the text uses.
     */
    protected GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[0];
    }

    /**
     * The class that the answer's data is read into; a query that names none gets the JSON tree.
     */
    public Class<?> getResultClass() {
        return JsonNode.class;
    }
}
