/*
 * Stand-in for the server's news feed, which can't be had here: answers the three depth-3 feed
 * queries from the "feed" data (the viewer's feed, the debug feed and each section's feed, each
 * a list of story ids), a page of at most "first" stories after the "after" cursor.
 */
package graphqlserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class FeedQueries {
    private FeedQueries() {
    }

    static void register(GraphQLStubServer server) {
        server.register("NewsFeedQueryDepth3", (data, params) -> viewer("news_feed", page(data, data.path("feed").path("news_feed"), params)));
        server.register("NewsFeedQueryDepth3Debug", (data, params) -> viewer("debug_feed", page(data, data.path("feed").path("debug_feed"), params)));
        server.register("SectionNewsFeedQueryDepth3", (data, params) -> {
            JsonNode storyIds = data.path("feed").path("sections").path(params.path("section_id").asText());
            if (storyIds.isMissingNode()) {
                throw new GraphQLStubServer.StubException("No section " + params.path("section_id").asText());
            }
            ObjectNode answer = GraphQLStubServer.MAPPER.createObjectNode();
            ObjectNode node = answer.putObject("node");
            node.putObject("__type__").put("name", "NewsFeedSection");
            node.set("section_feed", page(data, storyIds, params));
            return answer;
        });
    }

    private static JsonNode viewer(String feedName, ObjectNode feed) {
        ObjectNode answer = GraphQLStubServer.MAPPER.createObjectNode();
        answer.putObject("viewer").set(feedName, feed);
        return answer;
    }

    private static ObjectNode page(ObjectNode data, JsonNode storyIds, JsonNode params) throws GraphQLStubServer.StubException {
        int start = 0;
        String after = params.path("after_home_story_param").asText(null);
        if (after != null) {
            while (start < storyIds.size() && !storyIds.get(start).asText().equals(after)) {
                start++;
            }
            if (start++ == storyIds.size()) {
                throw new GraphQLStubServer.StubException("Unknown cursor " + after);
            }
        }
        int end = Math.min(storyIds.size(), start + params.path("first_home_story_param").asInt(10));
        ObjectNode feed = GraphQLStubServer.MAPPER.createObjectNode();
        ArrayNode edges = feed.putArray("edges");
        for (int i = start; i < end; i++) {
            String id = storyIds.get(i).asText();
            edges.addObject().put("cursor", id).set("node", data.path("feed").path("stories").path(id));
        }
        feed.putObject("page_info").put("has_next_page", end < storyIds.size()).put("end_cursor", end > start ? storyIds.get(end - 1).asText() : after);
        return feed;
    }
}
