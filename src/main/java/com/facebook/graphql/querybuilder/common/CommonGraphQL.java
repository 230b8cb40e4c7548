package com.facebook.graphql.querybuilder.common;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Fragments that the news feed queries list; each is known here by its name alone.
 */
public final class CommonGraphQL {
    private CommonGraphQL() {
    }

    private static GraphQlFragmentString f(String name) {
        return new GraphQlFragmentString("CommonGraphQL." + name, "");
    }

    public static GraphQlFragmentString b() { return f("b"); }
    public static GraphQlFragmentString c() { return f("c"); }
}
