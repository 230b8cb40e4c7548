package com.facebook.api.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Fragments that the news feed queries list; each is known here by its name alone.
 */
public final class SaveDefaultsGraphQL {
    private SaveDefaultsGraphQL() {
    }

    private static GraphQlFragmentString f(String name) {
        return new GraphQlFragmentString("SaveDefaultsGraphQL." + name, "");
    }

    public static GraphQlFragmentString a() { return f("a"); }
    public static GraphQlFragmentString b() { return f("b"); }
    public static GraphQlFragmentString c() { return f("c"); }
    public static GraphQlFragmentString d() { return f("d"); }
}
