package com.facebook.api.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Fragments that the news feed queries list; each is known here by its name alone.
 */
public final class FeedbackDefaultsGraphQL {
    private FeedbackDefaultsGraphQL() {
    }

    private static GraphQlFragmentString f(String name) {
        return new GraphQlFragmentString("FeedbackDefaultsGraphQL." + name, "");
    }

    public static GraphQlFragmentString a() { return f("a"); }
    public static GraphQlFragmentString b() { return f("b"); }
}
