package com.facebook.graphql.querybuilder.common;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Fragments that the news feed queries list; each is known here by its name alone.
 */
public final class CommonGraphQL2 {
    private CommonGraphQL2() {
    }

    private static GraphQlFragmentString f(String name) {
        return new GraphQlFragmentString("CommonGraphQL2." + name, "");
    }

    public static GraphQlFragmentString a() { return f("a"); }
    public static GraphQlFragmentString c() { return f("c"); }
    public static GraphQlFragmentString d() { return f("d"); }
    public static GraphQlFragmentString e() { return f("e"); }
    public static GraphQlFragmentString f() { return f("f"); }
    public static GraphQlFragmentString g() { return f("g"); }
}
