package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.query.GraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * The posts that a search expression finds, a page at a time: count posts after the cursor, each
 * with its text and author, and the page info that says where the next page starts.
 * profile_picture_size is taken for the authors' pictures, which this text doesn't ask for.
 */
public class FetchGraphSearchFeedDataGraphQL$FetchGraphSearchPostsString extends GraphQlQueryString {
    public FetchGraphSearchFeedDataGraphQL$FetchGraphSearchPostsString() {
        super("FetchGraphSearchPosts", "Query FetchGraphSearchPosts {graph_search(<query>){results.after(<after_cursor>).first(<count>){nodes{text,author_name},page_info{end_cursor,has_next_page}}}}", null, null, ImmutableSet.of(), new String[]{"query", "profile_picture_size", "after_cursor", "count"});
    }

    public final FetchGraphSearchFeedDataGraphQL$FetchGraphSearchPostsString setQuery(String query) {
        setParam("query", query);
        return this;
    }

    public final FetchGraphSearchFeedDataGraphQL$FetchGraphSearchPostsString setProfilePictureSize(String size) {
        setParam("profile_picture_size", size);
        return this;
    }

    public final FetchGraphSearchFeedDataGraphQL$FetchGraphSearchPostsString setAfterCursor(String cursor) {
        setParam("after_cursor", cursor);
        return this;
    }

    public final FetchGraphSearchFeedDataGraphQL$FetchGraphSearchPostsString setCount(Integer count) {
        setParam("count", count);
        return this;
    }

    @Override
    public Class<?> getResultClass() {
        return FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel.class;
    }
}
