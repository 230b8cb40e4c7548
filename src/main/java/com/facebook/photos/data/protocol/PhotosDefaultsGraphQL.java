package com.facebook.photos.data.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Fragments that the news feed queries list; each is known here by its name alone.
 */
public final class PhotosDefaultsGraphQL {
    private PhotosDefaultsGraphQL() {
    }

    private static GraphQlFragmentString f(String name) {
        return new GraphQlFragmentString("PhotosDefaultsGraphQL." + name, "");
    }

    public static GraphQlFragmentString a() { return f("a"); }
}
