/*
 * Stand-in for the server's post search, which can't be had here: evaluates the search
 * expression that the app sends over the "post_search" data (groups, people, posts, comments)
 * and pages the posts found by cursor (the count of posts already given) and count.
 */
package graphqlserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.MissingNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Registers a FetchGraphSearchPosts handler that evaluates the query as nested operator
 * expressions over the post_search data and keeps the posts, in data order, whose ids the
 * expression yields. Cursors are plain offsets into that filtered list: after_cursor is the start,
 * count caps the page, and end_cursor returns the end index as text. Keyword and name matches
 * lowercase both sides and test for substrings, and stories-by and stories-commented first resolve
 * a nested people expression. Malformed expressions, unknown operators and unknown groups throw
 * StubException.
 */
final class PostSearchQueries {
    static void register(GraphQLStubServer server) {
        server.register("FetchGraphSearchPosts", (data, params) -> {
            JsonNode search = data.path("post_search");
            Set<String> found = evaluate(search, params.path("query").asText());
            List<JsonNode> posts = new ArrayList<>();
            for (JsonNode post : search.path("posts")) {
                if (found.contains(post.path("id").asText())) {
                    posts.add(post);
                }
            }
            int start = params.path("after_cursor").asInt();
            int end = Math.min(posts.size(), start + params.path("count").asInt());
            ObjectNode answer = GraphQLStubServer.MAPPER.createObjectNode();
            ArrayNode nodes = answer.putArray("nodes");
            for (JsonNode post : posts.subList(start, end)) {
                nodes.addObject().put("text", post.path("text").asText())
                        .put("author_name", find(search.path("people"), post.path("author_id").asText()).path("name").asText());
            }
            answer.putObject("page_info").put("end_cursor", String.valueOf(end)).put("has_next_page", end < posts.size());
            return answer;
        });
    }

    /** The ids (of posts or people, as the operator gives) that an expression such as op(arg,...) names. */
    private static Set<String> evaluate(JsonNode search, String expression) throws GraphQLStubServer.StubException {
        int open = expression.indexOf('(');
        if (open < 0 || !expression.endsWith(")")) {
            throw new GraphQLStubServer.StubException("Bad search expression " + expression);
        }
        List<String> args = split(expression.substring(open + 1, expression.length() - 1));
        Set<String> ids = new LinkedHashSet<>();
        String op = expression.substring(0, open);
        String arg = args.get(0).toLowerCase(Locale.US);
        switch (op) {
            case "intersect":
            case "union":
                ids.addAll(evaluate(search, args.get(0)));
                for (String other : args.subList(1, args.size())) {
                    if (op.equals("union")) {
                        ids.addAll(evaluate(search, other));
                    } else {
                        ids.retainAll(evaluate(search, other));
                    }
                }
                return ids;
            case "stories-in":
                if (find(search.path("groups"), args.get(0)).isMissingNode()) {
                    throw new GraphQLStubServer.StubException("No group " + args.get(0));
                }
                return select(search.path("posts"), "group_id", Set.of(args.get(0)), "id");
            case "stories-keyword":
                for (JsonNode post : search.path("posts")) {
                    if (post.path("text").asText().toLowerCase(Locale.US).contains(arg)) {
                        ids.add(post.path("id").asText());
                    }
                }
                return ids;
            case "users-named":
                for (JsonNode person : search.path("people")) {
                    if (person.path("name").asText().toLowerCase(Locale.US).contains(arg)) {
                        ids.add(person.path("id").asText());
                    }
                }
                return ids;
            case "stories-by":
                return select(search.path("posts"), "author_id", evaluate(search, args.get(0)), "id");
            case "stories-commented":
                return select(search.path("comments"), "author_id", evaluate(search, args.get(0)), "post_id");
            default:
                throw new GraphQLStubServer.StubException("Unknown search operator in " + expression);
        }
    }

    /** The arguments between the outer parentheses, split at the commas outside inner ones. */
    private static List<String> split(String args) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i < args.length(); i++) {
            char c = args.charAt(i);
            depth += c == '(' ? 1 : c == ')' ? -1 : 0;
            if (c == ',' && depth == 0) {
                parts.add(args.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(args.substring(start));
        return parts;
    }

    /** The values of the field "out" of the items whose field "in" is one of the values given. */
    private static Set<String> select(JsonNode items, String in, Set<String> values, String out) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonNode item : items) {
            if (values.contains(item.path(in).asText())) {
                ids.add(item.path(out).asText());
            }
        }
        return ids;
    }

    private static JsonNode find(JsonNode items, String id) {
        for (JsonNode item : items) {
            if (item.path("id").asText().equals(id)) {
                return item;
            }
        }
        return MissingNode.getInstance();
    }
}
