package com.facebook.search.protocol.feedstory;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of posts found by a search, and where the next page starts.
 */
public final class FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel {
    @JsonProperty("nodes")
    private List<NodeModel> nodes;
    @JsonProperty("page_info")
    private PageInfoModel pageInfo;

    public List<NodeModel> getNodes() {
        return nodes;
    }

    public PageInfoModel getPageInfo() {
        return pageInfo;
    }

    /** A post found: its text and its author's name. */
    public static final class NodeModel {
        @JsonProperty("text")
        private String text;
        @JsonProperty("author_name")
        private String authorName;

        public String getText() {
            return text;
        }

        public String getAuthorName() {
            return authorName;
        }
    }

    /** The cursor after this page's last post, and whether more posts follow it. */
    public static final class PageInfoModel {
        @JsonProperty("end_cursor")
        private String endCursor;
        @JsonProperty("has_next_page")
        private boolean hasNextPage;

        public String getEndCursor() {
            return endCursor;
        }

        public boolean hasNextPage() {
            return hasNextPage;
        }
    }
}
