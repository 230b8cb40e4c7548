/*
 * Checks that the group-admin model parsed from a GraphQL-shaped JSON answer comes back unchanged
 * after a JSON round trip and after a Parcel round trip, and that its visitor reaches nested
 * models parent first. A shared ObjectMapper parses input through read, and walk records what the
 * visitor reaches. Every check compares exact JSON strings, so key order and spacing in the
 * fixtures must match what the mapper writes.
 */
package com.facebook.groups.treehouse.memberlist.protocol;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FetchGroupAdminIdsModelsTest {
    /**
     * Two admin edges, u1 and u2, with a count of 2; count comes before edges because the output
     * must equal this text.
     */
    private static final String JSON = "{\"group_admins\":{\"count\":2,\"edges\":[{\"node\":{\"id\":\"u1\"}},{\"node\":{\"id\":\"u2\"}}]}}";
    private final ObjectMapper mapper = new ObjectMapper();

    private FetchGroupAdminIdsModels$FetchGroupAdminIdsModel read(String json) throws Exception {
        return mapper.readValue(json, FetchGroupAdminIdsModels$FetchGroupAdminIdsModel.class);
    }

    /**
     * Records each visited model as its primary key if it is a GraphQLPersistableNode, otherwise
     * as its class name cut after the last '$'
     * (FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel becomes
     * GroupAdminsModel); returning false for an EdgesModel when intoEdges is off keeps the visitor
     * out of that edge's node.
     */
    private static String walk(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel model, boolean intoEdges) {
        StringBuilder seen = new StringBuilder();
        model.accept(m -> {
            seen.append(m instanceof GraphQLPersistableNode ? ((GraphQLPersistableNode) m).getPrimaryKey()
                    : m.getClass().getSimpleName().replaceAll(".*\\$", "")).append(' ');
            return intoEdges || !(m instanceof FetchGroupAdminIdsModels$FetchGroupAdminIdsModel$GroupAdminsModel$EdgesModel);
        });
        return seen.toString().trim();
    }

    @Test
    public void adminIdsTravelThroughJsonAndParcel() throws Exception {
        FetchGroupAdminIdsModels$FetchGroupAdminIdsModel model = read(JSON);
        assertEquals(JSON, mapper.writeValueAsString(model));

        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds to the start, or createFromParcel would read from where writing stopped.
        parcel.setDataPosition(0);
        assertEquals(JSON, mapper.writeValueAsString(FetchGroupAdminIdsModels$FetchGroupAdminIdsModel.CREATOR.createFromParcel(parcel)));
        parcel.recycle();

        // A count with no edges comes back with an empty edges array, while a missing group_admins
        // is left out entirely.
        assertEquals("{\"group_admins\":{\"count\":0,\"edges\":[]}}", mapper.writeValueAsString(read("{\"group_admins\":{\"count\":0}}")));
        assertEquals("{}", mapper.writeValueAsString(read("{}")));
    }

    @Test
    public void visitorWalksParentsFirstAndSkipsWhatItDeclines() throws Exception {
        // Each parent is listed before its children, and each edge's node id follows that edge.
        assertEquals("FetchGroupAdminIdsModel GroupAdminsModel EdgesModel u1 EdgesModel u2", walk(read(JSON), true));
        assertEquals("FetchGroupAdminIdsModel GroupAdminsModel EdgesModel EdgesModel", walk(read(JSON), false));
    }
}
