/*
 * Stand-in for the server's suggest-edits side (see GraphQLStubServer): pages with their header
 * and sections, the choices that pickers offer, and the suggestions it records.
 */
package graphqlserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Registers handlers that read suggest_edits pages and picker options; SuggestPlaceInfo appends
 * each suggestion to that page's array in the data unless accepts_suggestions is false.
 */
final class SuggestEditsQueries {
    private SuggestEditsQueries() {
    }

    static void register(GraphQLStubServer server) {
        server.register("SuggestEditsHeaderQuery", (data, params) -> page(data, params).get("header"));
        server.register("SuggestEditsSectionsQuery", (data, params) -> page(data, params).get("sections"));
        server.register("SuggestEditsPickerOptions", (data, params) ->
                data.path("suggest_edits").path("picker_options").path(params.path("field_type").asText()));
        server.register("SuggestPlaceInfo", (data, params) -> {
            ObjectNode page = page(data, params);
            if (!page.path("accepts_suggestions").asBoolean(true)) {
                throw new GraphQLStubServer.StubException("Page " + params.path("page_id").asText() + " takes no suggestions");
            }
            ObjectNode suggestion = page.withArray("suggestions").addObject();
            suggestion.set("photo_uri", params.path("photo_uri"));
            suggestion.set("fields", params.path("fields"));
            return GraphQLStubServer.MAPPER.createObjectNode().put("success", true);
        });
    }

    private static ObjectNode page(ObjectNode data, JsonNode params) throws GraphQLStubServer.StubException {
        JsonNode page = data.path("suggest_edits").path("pages").path(params.path("page_id").asText());
        if (!page.isObject()) {
            throw new GraphQLStubServer.StubException("Unknown page " + params.path("page_id").asText());
        }
        return (ObjectNode) page;
    }
}
