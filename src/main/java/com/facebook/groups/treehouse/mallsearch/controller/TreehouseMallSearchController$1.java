package com.facebook.groups.treehouse.mallsearch.controller;

import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel;
import com.google.common.base.Function;

/**
 * Keeps the cursor and the more-results flag of each answer, for the next page of the same query,
 * and passes the answer on.
 */
class TreehouseMallSearchController$1 implements Function<FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel, FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel> {
    private final TreehouseMallSearchController controller;

    TreehouseMallSearchController$1(TreehouseMallSearchController controller) {
        this.controller = controller;
    }

    @Override
    public FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel apply(FetchGraphSearchFeedDataGraphQLModels$PostSearchResultModel result) {
        controller.afterCursor = result.getPageInfo().getEndCursor();
        controller.hasMoreResults = result.getPageInfo().hasNextPage();
        return result;
    }
}
