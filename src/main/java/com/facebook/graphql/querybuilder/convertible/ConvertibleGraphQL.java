package com.facebook.graphql.querybuilder.convertible;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Fragments that the news feed queries list; each is known here by its name alone.
 */
public final class ConvertibleGraphQL {
    private ConvertibleGraphQL() {
    }

    private static GraphQlFragmentString f(String name) {
        return new GraphQlFragmentString("ConvertibleGraphQL." + name, "");
    }

    public static GraphQlFragmentString b() { return f("b"); }
    public static GraphQlFragmentString c() { return f("c"); }
}
