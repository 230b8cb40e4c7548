/*
 * Stand-in for the server's group member queries and mutations, for the member list screen: a
 * group's admin ids, its members paged by cursor and searched by name, and the mutations that make
 * or remove an admin and remove or block a member, each changing the data under "memberlist".
 */
package graphqlserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

final class GroupMemberQueries {
    private GroupMemberQueries() {
    }

    /** Changes the group's lists for the member; false refuses. */
    private interface Mutation {
        boolean apply(ObjectNode group, String memberId);
    }

    static void register(GraphQLStubServer server) {
        server.register("FetchGroupAdminIds", (data, params) -> {
            ObjectNode answer = GraphQLStubServer.MAPPER.createObjectNode();
            ArrayNode edges = answer.putObject("group_admins").putArray("edges");
            group(data, params).get("admins").forEach(id -> edges.addObject().putObject("node").set("id", id));
            ((ObjectNode) answer.get("group_admins")).put("count", edges.size());
            return answer;
        });
        server.register("FetchGroupMembers", (data, params) -> {
            String term = params.path("search_term").asText("").toLowerCase();
            List<ObjectNode> found = new ArrayList<>();
            for (JsonNode id : group(data, params).get("members")) {
                String name = data.at("/memberlist/users/" + id.asText()).asText();
                if (name.toLowerCase().contains(term)) {
                    found.add(GraphQLStubServer.MAPPER.createObjectNode().put("id", id.asText()).put("name", name));
                }
            }
            int from = params.path("after").asInt(0);
            int to = Math.min(found.size(), from + params.path("first").asInt(found.size()));
            ObjectNode answer = GraphQLStubServer.MAPPER.createObjectNode();
            ObjectNode members = answer.putObject("group_members");
            ArrayNode edges = members.putArray("edges");
            found.subList(from, to).forEach(node -> edges.addObject().set("node", node));
            members.putObject("page_info").put("end_cursor", String.valueOf(to)).put("has_next_page", to < found.size());
            return answer;
        });
        mutation(server, "GroupMakeAdminMutation", (group, id) ->
                has(group, "members", id) && !has(group, "admins", id) && add(group, "admins", id));
        mutation(server, "GroupRemoveAdminMutation", (group, id) -> remove(group, "admins", id));
        mutation(server, "GroupRemoveMemberMutation", (group, id) -> {
            remove(group, "admins", id);
            return remove(group, "members", id);
        });
        mutation(server, "GroupBlockMemberMutation", (group, id) -> {
            remove(group, "admins", id);
            return remove(group, "members", id) && add(group, "blocked", id);
        });
    }

    private static void mutation(GraphQLStubServer server, String name, Mutation mutation) {
        server.register(name, (data, params) -> {
            if (!mutation.apply(group(data, params), params.path("member_id").asText())) {
                throw new GraphQLStubServer.StubException(name + " can't apply to " + params.path("member_id").asText());
            }
            return GraphQLStubServer.MAPPER.createObjectNode().put("group_id", params.path("group_id").asText());
        });
    }

    private static ObjectNode group(ObjectNode data, JsonNode params) throws GraphQLStubServer.StubException {
        JsonNode group = data.at("/memberlist/groups/" + params.path("group_id").asText());
        if (!group.isObject()) {
            throw new GraphQLStubServer.StubException("No group " + params.path("group_id").asText());
        }
        return (ObjectNode) group;
    }

    private static boolean has(ObjectNode group, String list, String id) {
        for (JsonNode item : group.get(list)) {
            if (item.asText().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean add(ObjectNode group, String list, String id) {
        ((ArrayNode) group.get(list)).add(id);
        return true;
    }

    private static boolean remove(ObjectNode group, String list, String id) {
        ArrayNode items = (ArrayNode) group.get(list);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).asText().equals(id)) {
                items.remove(i);
                return true;
            }
        }
        return false;
    }
}
