/*
 * Checks that the event model keeps its values when read from JSON, written back to JSON, sent
 * through an Android Parcel and packed into a FlatBuffer and read back. One shared assertion is
 * run on every copy. Further tests show that a model read from a buffer reads scalars at once and
 * other fields once on first get. They also cover defaults for unknown enum names, JSON nulls and
 * absent fields, and the order in which a visitor reaches nested models and how returning false
 * stops it from descending.
 */
package com.facebook.graphql.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.graphql.enums.GraphQLEventGuestStatus;
import com.facebook.graphql.enums.GraphQLEventType;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GraphQLEventTest {
    /**
     * The "unknown" key holds a nested object that parsing has to skip; is_canceled,
     * name_search_tokens and viewer_guest_status are left out so their defaults get checked.
     */
    private static final String JSON = "{\"id\":\"e1\",\"name\":\"Launch party\",\"creation_time\":1700000000,"
            + "\"updated_time\":1700000500,\"is_all_day\":true,\"can_viewer_join\":true,\"map_zoom_level\":12,"
            + "\"event_type\":\"PUBLIC_TYPE\",\"event_members\":{\"count\":12},\"parent_group\":{\"id\":\"g1\",\"name\":\"Hikers\"},"
            + "\"big_picture_url\":{\"uri\":\"file:///big.png\",\"width\":640,\"height\":480},"
            + "\"viewer_inviters\":[{\"id\":\"u1\",\"name\":\"Ann\"},{\"id\":\"u2\",\"name\":\"Bob\"}],\"unknown\":{\"a\":[1]}}";
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Besides the values in the JSON, this checks the defaults of absent fields: false, an empty
     * list and the UNSET enum value.
     */
    private static void assertEvent(GraphQLEvent event) {
        assertEquals("e1", event.getId());
        assertEquals("Launch party", event.getName());
        assertEquals(1700000000L, event.getCreationTime());
        assertEquals(1700000500L, event.getUpdatedTime());
        assertTrue(event.getIsAllDay());
        assertTrue(event.getCanViewerJoin());
        assertFalse(event.getIsCanceled());
        assertEquals(12, event.getMapZoomLevel());
        assertEquals(GraphQLEventType.PUBLIC_TYPE, event.getEventType());
        assertEquals("file:///big.png", event.getBigPictureUrl().getUri());
        assertEquals(480, event.getBigPictureUrl().getHeight());
        assertEquals(12, event.getEventMembers().getCount());
        assertEquals("Hikers", event.getParentGroup().getName());
        assertEquals(2, event.getViewerInviters().size());
        assertEquals("Bob", event.getViewerInviters().get(1).getName());
        assertEquals(ImmutableList.of(), event.getNameSearchTokens());
        assertEquals(GraphQLEventGuestStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE, event.getViewerGuestStatus());
    }

    /**
     * pack writes the event into the builder and returns its root offset; finish turns that into a
     * buffer, and getRootAsFlattenable reads an event back from it.
     */
    private static GraphQLEvent throughFlatBuffer(GraphQLEvent event) {
        FlatBufferBuilder builder = new FlatBufferBuilder(256);
        return FlatBuffer.getRootAsFlattenable(builder.finish(event.pack(builder)), GraphQLEvent.class);
    }

    @Test
    public void eventKeepsItsValuesThroughJsonParcelAndFlatBuffer() throws Exception {
        GraphQLEvent event = mapper.readValue(JSON, GraphQLEvent.class);
        assertEvent(event);
        assertEvent(mapper.readValue(mapper.writeValueAsString(event), GraphQLEvent.class));

        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        assertEvent(GraphQLEvent.CREATOR.createFromParcel(parcel));
        parcel.recycle();

        GraphQLEvent packed = throughFlatBuffer(event);
        assertEvent(packed);
        // A model read from a buffer can itself be packed again and keeps every value.
        assertEvent(throughFlatBuffer(packed));
    }

    @Test
    public void bufferScalarsAreReadInInitAndOtherFieldsOnceOnFirstGet() throws Exception {
        FlatBufferBuilder builder = new FlatBufferBuilder(256);
        ByteBuffer buffer = builder.finish(mapper.readValue(JSON, GraphQLEvent.class).pack(builder));
        GraphQLEvent event = FlatBuffer.getRootAsFlattenable(buffer, GraphQLEvent.class);
        assertEquals("Launch party", event.getName());
        // Zeroes every byte of the finished buffer after the first getName. The name still reads
        // right afterwards, so it was cached on that first get. Creation time and the all-day flag
        // also still read right, though no getter had been called for them, so those scalars were
        // read when the model was set up.
        for (int i = buffer.position(); i < buffer.limit(); i++) {
            buffer.put(i, (byte) 0);
        }
        assertEquals("Launch party", event.getName());
        assertEquals(1700000000L, event.getCreationTime());
        assertTrue(event.getIsAllDay());
    }

    @Test
    public void unknownEnumNamesAndAbsentFieldsReadAsDefaults() throws Exception {
        // An enum name the type lacks reads as UNSET_OR_UNRECOGNIZED_ENUM_VALUE instead of
        // throwing.
        GraphQLEvent event = mapper.readValue("{\"event_type\":\"NO_SUCH_TYPE\"}", GraphQLEvent.class);
        assertEquals(GraphQLEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE, event.getEventType());
        // A model with nothing set packs and reads back null for objects and strings, an empty
        // list for lists and UNSET for the enum.
        GraphQLEvent packed = throughFlatBuffer(new GraphQLEvent());
        assertEquals(null, packed.getName());
        assertEquals(null, packed.getBigPictureUrl());
        assertEquals(ImmutableList.of(), packed.getViewerInviters());
        assertEquals(GraphQLEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE, packed.getEventType());
    }

    @Test
    public void visitorSeesNestedModelsUnlessItDeclinesTheEvent() throws Exception {
        GraphQLEvent event = mapper.readValue(JSON, GraphQLEvent.class);
        List<GraphQLVisitableModel> seen = new ArrayList<>();
        // seen.add returns true, so the visitor descends everywhere: the event first, then its
        // nested models in field order (picture, members, group), then each inviter.
        event.accept(model -> seen.add(model));
        assertEquals(ImmutableList.of(event, event.getBigPictureUrl(), event.getEventMembers(), event.getParentGroup(),
                event.getViewerInviters().get(0), event.getViewerInviters().get(1)), seen);

        seen.clear();
        // Returning false for the event stops the walk below it, so only the event is seen.
        event.accept(model -> seen.add(model) && false);
        assertEquals(ImmutableList.of(event), seen);
    }

    @Test
    public void jsonNullsReadAsAbsentValuesAndAVisitorReachesInvitersPictures() throws Exception {
        // JSON null for each kind of field: string, object, object list, string list, int and
        // enum.
        GraphQLEvent event = mapper.readValue("{\"name\":null,\"big_picture_url\":null,\"viewer_inviters\":null,"
                + "\"name_search_tokens\":null,\"map_zoom_level\":null,\"event_type\":null}", GraphQLEvent.class);
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The same checks run on the parsed model, its JSON round trip, its Parcel copy and its
        // FlatBuffer copy.
        for (GraphQLEvent read : ImmutableList.of(event, mapper.readValue(mapper.writeValueAsString(event), GraphQLEvent.class),
                GraphQLEvent.CREATOR.createFromParcel(parcel), throughFlatBuffer(event))) {
            assertNull(read.getName());
            assertNull(read.getBigPictureUrl());
            assertEquals(ImmutableList.of(), read.getViewerInviters());
            assertEquals(ImmutableList.of(), read.getNameSearchTokens());
            // A null int reads as 0.
            assertEquals(0, read.getMapZoomLevel());
            assertEquals(GraphQLEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE, read.getEventType());
        }
        parcel.recycle();

        event = mapper.readValue("{\"viewer_inviters\":[{\"id\":\"u1\",\"profile_picture\":{\"uri\":\"file:///u1.png\"}},"
                + "{\"id\":\"u2\",\"profile_picture\":{\"uri\":\"file:///u2.png\"}}]}", GraphQLEvent.class);
        GraphQLActor first = event.getViewerInviters().get(0);
        GraphQLActor second = event.getViewerInviters().get(1);
        List<GraphQLVisitableModel> seen = new ArrayList<>();
        event.accept(model -> seen.add(model));
        // The walk is depth-first: each inviter is followed by its own profile picture before the
        // next inviter.
        assertEquals(ImmutableList.of(event, first, first.getProfilePicture(), second, second.getProfilePicture()), seen);

        seen.clear();
        // Declining at actors keeps the actors in the list but skips their pictures.
        event.accept(model -> seen.add(model) && !(model instanceof GraphQLActor));
        assertEquals(ImmutableList.of(event, first, second), seen);
    }
}
