/*
 * Names the GraphQL fragments that news feed queries refer to. Every public method builds a
 * GraphQlFragmentString whose name is the class prefix joined to the method's own name, with an
 * empty second argument. Nothing is cached, so each call returns a new object.
 */
package com.facebook.feed.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Fragments that the news feed queries list; each is known here by its name alone.
 */
public final class FetchNewsFeedGraphQL {
    private FetchNewsFeedGraphQL() {
    }

    /**
     * Shared builder for every accessor. For example, f("K") yields the name
     * "FetchNewsFeedGraphQL.K".
     */
    private static GraphQlFragmentString f(String name) {
        return new GraphQlFragmentString("FetchNewsFeedGraphQL." + name, "");
    }

    /**
     * The single-letter accessors are case-sensitive. A() and any lowercase accessor with the same
     * letter would give different names.
     */
    public static GraphQlFragmentString A() { return f("A"); }
    public static GraphQlFragmentString B() { return f("B"); }
    public static GraphQlFragmentString C() { return f("C"); }
    public static GraphQlFragmentString D() { return f("D"); }
    public static GraphQlFragmentString E() { return f("E"); }
    public static GraphQlFragmentString F() { return f("F"); }
    public static GraphQlFragmentString G() { return f("G"); }
    public static GraphQlFragmentString H() { return f("H"); }
    public static GraphQlFragmentString I() { return f("I"); }
    public static GraphQlFragmentString J() { return f("J"); }
    public static GraphQlFragmentString K() { return f("K"); }
    public static GraphQlFragmentString L() { return f("L"); }
    public static GraphQlFragmentString M() { return f("M"); }
    public static GraphQlFragmentString N() { return f("N"); }
    public static GraphQlFragmentString O() { return f("O"); }
    public static GraphQlFragmentString P() { return f("P"); }
    public static GraphQlFragmentString Q() { return f("Q"); }
    /**
     * Unqualified R here means this method. There is no R resources class in this file's imports.
     */
    public static GraphQlFragmentString R() { return f("R"); }
    public static GraphQlFragmentString S() { return f("S"); }
    public static GraphQlFragmentString T() { return f("T"); }
    public static GraphQlFragmentString U() { return f("U"); }
    public static GraphQlFragmentString V() { return f("V"); }
    public static GraphQlFragmentString W() { return f("W"); }
    public static GraphQlFragmentString X() { return f("X"); }
    public static GraphQlFragmentString Y() { return f("Y"); }
    /**
     * Z() gives "FetchNewsFeedGraphQL.Z", while z() below gives "FetchNewsFeedGraphQL.z".
     */
    public static GraphQlFragmentString Z() { return f("Z"); }
    /**
     * The lowercase accessors start at d().
     */
    public static GraphQlFragmentString d() { return f("d"); }
    public static GraphQlFragmentString e() { return f("e"); }
    /**
     * The public no-argument f() and the private f(String) overload each other. Inside it, the
     * call with a string argument resolves to the private builder, so there is no recursion. The
     * result is the name "FetchNewsFeedGraphQL.f".
     */
    public static GraphQlFragmentString f() { return f("f"); }
    public static GraphQlFragmentString g() { return f("g"); }
    public static GraphQlFragmentString h() { return f("h"); }
    public static GraphQlFragmentString i() { return f("i"); }
    public static GraphQlFragmentString j() { return f("j"); }
    public static GraphQlFragmentString k() { return f("k"); }
    public static GraphQlFragmentString l() { return f("l"); }
    public static GraphQlFragmentString m() { return f("m"); }
    public static GraphQlFragmentString n() { return f("n"); }
    public static GraphQlFragmentString o() { return f("o"); }
    public static GraphQlFragmentString p() { return f("p"); }
    public static GraphQlFragmentString q() { return f("q"); }
    public static GraphQlFragmentString r() { return f("r"); }
    public static GraphQlFragmentString s() { return f("s"); }
    public static GraphQlFragmentString t() { return f("t"); }
    public static GraphQlFragmentString u() { return f("u"); }
    public static GraphQlFragmentString v() { return f("v"); }
    public static GraphQlFragmentString w() { return f("w"); }
    public static GraphQlFragmentString x() { return f("x"); }
    public static GraphQlFragmentString y() { return f("y"); }
    public static GraphQlFragmentString z() { return f("z"); }
    /**
     * The two-letter accessors follow the same pattern. For example, aa() gives
     * "FetchNewsFeedGraphQL.aa".
     */
    public static GraphQlFragmentString aa() { return f("aa"); }
    public static GraphQlFragmentString ab() { return f("ab"); }
    public static GraphQlFragmentString ac() { return f("ac"); }
    public static GraphQlFragmentString ad() { return f("ad"); }
    public static GraphQlFragmentString ae() { return f("ae"); }
    public static GraphQlFragmentString af() { return f("af"); }
    public static GraphQlFragmentString ag() { return f("ag"); }
    public static GraphQlFragmentString ah() { return f("ah"); }
    public static GraphQlFragmentString ai() { return f("ai"); }
    public static GraphQlFragmentString aj() { return f("aj"); }
    public static GraphQlFragmentString ak() { return f("ak"); }
    public static GraphQlFragmentString al() { return f("al"); }
    /**
     * The last accessor. A new one needs only another one-line method that passes its own name to
     * the helper.
     */
    public static GraphQlFragmentString am() { return f("am"); }
}
