package com.facebook.graphql.query;

/**
 * A named fragment that query texts use as @Name.
 */
public class GraphQlFragmentString {
    private final String name;
    private final String text;

    public GraphQlFragmentString(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
