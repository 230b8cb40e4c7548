package com.facebook.friends.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Fragments that the news feed queries list; each is known here by its name alone.
 */
public final class FetchPaginatedPeopleYouMayKnowGraphQL {
    private FetchPaginatedPeopleYouMayKnowGraphQL() {
    }

    private static GraphQlFragmentString f(String name) {
        return new GraphQlFragmentString("FetchPaginatedPeopleYouMayKnowGraphQL." + name, "");
    }

    public static GraphQlFragmentString a() { return f("a"); }
}
