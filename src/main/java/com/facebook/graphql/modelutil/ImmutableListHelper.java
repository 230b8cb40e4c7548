package com.facebook.graphql.modelutil;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

public final class ImmutableListHelper {
    private ImmutableListHelper() {
    }

    /**
     * The list as an ImmutableList; null stays null, so that callers can tell an absent list.
     */
    @Nullable
    public static <T> ImmutableList<T> toImmutableList(@Nullable List<T> list) {
        return list == null ? null : ImmutableList.copyOf(list);
    }
}
