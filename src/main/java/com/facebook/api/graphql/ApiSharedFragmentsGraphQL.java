package com.facebook.api.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Fragments that the news feed queries list; each is known here by its name alone.
 */
public final class ApiSharedFragmentsGraphQL {
    private ApiSharedFragmentsGraphQL() {
    }

    private static GraphQlFragmentString f(String name) {
        return new GraphQlFragmentString("ApiSharedFragmentsGraphQL." + name, "");
    }

    public static GraphQlFragmentString a() { return f("a"); }
}
