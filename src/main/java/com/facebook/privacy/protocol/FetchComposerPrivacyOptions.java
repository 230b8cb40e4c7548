package com.facebook.privacy.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Fragments that the news feed queries list; each is known here by its name alone.
 */
public final class FetchComposerPrivacyOptions {
    private FetchComposerPrivacyOptions() {
    }

    private static GraphQlFragmentString f(String name) {
        return new GraphQlFragmentString("FetchComposerPrivacyOptions." + name, "");
    }

    public static GraphQlFragmentString c() { return f("c"); }
    public static GraphQlFragmentString d() { return f("d"); }
    public static GraphQlFragmentString f() { return f("f"); }
    public static GraphQlFragmentString g() { return f("g"); }
    public static GraphQlFragmentString i() { return f("i"); }
}
