/*
 * Names a set of GraphQL fragments, one static method per fragment, each building a new
 * GraphQlFragmentString whose name is the class name, a dot and the method's own name, with the
 * same second argument for all of them. Callers use the methods only to get these fragments; there
 * is no shared state and no order of calls.
 */
package com.facebook.api.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * Fragments that the news feed queries list; each is known here by its name alone.
 */
public final class NewsFeedDefaultsGraphQL {
    /**
     * Private, so the class is never instantiated; every member is static.
     */
    private NewsFeedDefaultsGraphQL() {
    }

    /**
     * Builds the fragment on each call, so two calls to the same method return distinct objects
     * with the same name; for example f("B") gives the name NewsFeedDefaultsGraphQL.B.
     */
    private static GraphQlFragmentString f(String name) {
        return new GraphQlFragmentString("NewsFeedDefaultsGraphQL." + name, "");
    }

    /**
     * Each accessor passes its own name to f, so the fragment's name always matches the method
     * that was called.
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
    public static GraphQlFragmentString M() { return f("M"); }
    public static GraphQlFragmentString N() { return f("N"); }
    public static GraphQlFragmentString O() { return f("O"); }
    public static GraphQlFragmentString P() { return f("P"); }
    public static GraphQlFragmentString Q() { return f("Q"); }
    public static GraphQlFragmentString R() { return f("R"); }
    public static GraphQlFragmentString T() { return f("T"); }
    public static GraphQlFragmentString U() { return f("U"); }
    public static GraphQlFragmentString Z() { return f("Z"); }
    /**
     * Names are case-sensitive: a() yields NewsFeedDefaultsGraphQL.a, a different fragment from
     * A(), which yields NewsFeedDefaultsGraphQL.A.
     */
    public static GraphQlFragmentString a() { return f("a"); }
    public static GraphQlFragmentString c() { return f("c"); }
    public static GraphQlFragmentString d() { return f("d"); }
    public static GraphQlFragmentString e() { return f("e"); }
    /**
     * This no-argument f() is an overload of the private f(String); the call inside passes a
     * String, so it resolves to f(String) rather than recursing, and gives
     * NewsFeedDefaultsGraphQL.f.
     */
    public static GraphQlFragmentString f() { return f("f"); }
    public static GraphQlFragmentString g() { return f("g"); }
    public static GraphQlFragmentString h() { return f("h"); }
    public static GraphQlFragmentString i() { return f("i"); }
    public static GraphQlFragmentString j() { return f("j"); }
    public static GraphQlFragmentString k() { return f("k"); }
    public static GraphQlFragmentString l() { return f("l"); }
    public static GraphQlFragmentString p() { return f("p"); }
    public static GraphQlFragmentString q() { return f("q"); }
    public static GraphQlFragmentString t() { return f("t"); }
    public static GraphQlFragmentString u() { return f("u"); }
    public static GraphQlFragmentString v() { return f("v"); }
    public static GraphQlFragmentString w() { return f("w"); }
    public static GraphQlFragmentString x() { return f("x"); }
    public static GraphQlFragmentString y() { return f("y"); }
    public static GraphQlFragmentString z() { return f("z"); }
    /**
     * Two-letter names follow the same rule, so aE() gives NewsFeedDefaultsGraphQL.aE and aa()
     * gives NewsFeedDefaultsGraphQL.aa; renaming a method here renames its fragment too.
     */
    public static GraphQlFragmentString aE() { return f("aE"); }
    public static GraphQlFragmentString aF() { return f("aF"); }
    public static GraphQlFragmentString aH() { return f("aH"); }
    public static GraphQlFragmentString aQ() { return f("aQ"); }
    public static GraphQlFragmentString aS() { return f("aS"); }
    public static GraphQlFragmentString aa() { return f("aa"); }
    public static GraphQlFragmentString ab() { return f("ab"); }
    public static GraphQlFragmentString ac() { return f("ac"); }
    public static GraphQlFragmentString ad() { return f("ad"); }
    public static GraphQlFragmentString ae() { return f("ae"); }
    public static GraphQlFragmentString af() { return f("af"); }
    public static GraphQlFragmentString ag() { return f("ag"); }
    public static GraphQlFragmentString ai() { return f("ai"); }
    public static GraphQlFragmentString ak() { return f("ak"); }
    public static GraphQlFragmentString al() { return f("al"); }
    public static GraphQlFragmentString am() { return f("am"); }
    public static GraphQlFragmentString an() { return f("an"); }
    public static GraphQlFragmentString ao() { return f("ao"); }
    public static GraphQlFragmentString ap() { return f("ap"); }
    public static GraphQlFragmentString aq() { return f("aq"); }
    public static GraphQlFragmentString ar() { return f("ar"); }
    public static GraphQlFragmentString as() { return f("as"); }
    public static GraphQlFragmentString at() { return f("at"); }
    public static GraphQlFragmentString aw() { return f("aw"); }
    public static GraphQlFragmentString ax() { return f("ax"); }
    /**
     * Adding a fragment takes one more method of this form; nothing else in this class needs to
     * list it.
     */
    public static GraphQlFragmentString az() { return f("az"); }
}
