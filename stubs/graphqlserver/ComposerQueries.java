/*
 * Stand-in for the server's composer queries: the viewer's audience options, a target's albums,
 * and the photo vault's copies of device media, all over the "composer" part of stubs/data.json.
 */
package graphqlserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class ComposerQueries {
    private ComposerQueries() {
    }

    static void register(GraphQLStubServer server) {
        server.register("ComposerPrivacyOptionsQuery", (data, params) -> data.path("composer").path("privacy"));
        server.register("ComposerAlbumsQuery", (data, params) -> {
            ArrayNode albums = GraphQLStubServer.MAPPER.createArrayNode();
            for (JsonNode album : data.path("composer").path("albums")) {
                if (album.path("owner_id").asLong() == params.path("owner_id").asLong()) {
                    albums.addObject().put("id", album.path("id").asText()).put("name", album.path("name").asText());
                }
            }
            return GraphQLStubServer.MAPPER.createObjectNode().set("albums", albums);
        });
        server.register("VaultMediaQuery", (data, params) -> {
            ArrayNode media = GraphQLStubServer.MAPPER.createArrayNode();
            for (JsonNode item : data.path("composer").path("vault")) {
                for (JsonNode uri : params.path("uris")) {
                    if (uri.asText().equals(item.path("uri").asText())) {
                        media.add(item);
                    }
                }
            }
            ObjectNode answer = GraphQLStubServer.MAPPER.createObjectNode();
            answer.set("media", media);
            return answer;
        });
    }
}
