/*
 * Checks a suggest-edits header model read from a fixed JSON string. Its values must survive a
 * JSON round trip and a Parcel. fromInterface must return null for null, the same instance for a
 * model, and a Page-typed copy for any other header. accept must walk the model tree depth first
 * unless the visitor declines the header. assertHeader reads the values back through
 * ExtractValuesHelper.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import static com.facebook.crowdsourcing.protocol.graphql.ExtractValuesHelper.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SuggestEditsHeaderModelTest {
    /**
     * The name field is crowdsourceable and has one user value. The photo field has one user value
     * with an image URI but no crowdsourceable flag, which assertHeader expects to read as not
     * editable.
     */
    public static final String HEADER = "{\"name\":{\"is_crowdsourceable\":true,\"user_values\":{\"edges\":[{\"node\":{\"name\":\"Blue Cafe\"}}]}},"
            + "\"photo\":{\"user_values\":{\"edges\":[{\"node\":{\"photo\":{\"image\":{\"uri\":\"file:///a.jpg\"}}}}]}}}";
    private final ObjectMapper mapper = new ObjectMapper();

    private static void assertHeader(SuggestEditsInterfaces$SuggestEditsHeader header) {
        assertEquals("Blue Cafe", getPageName(header));
        assertEquals("file:///a.jpg", getPhotoUri(header));
        assertTrue(isPageNameEditable(header));
        assertFalse(isPhotoEditable(header));
    }

    @Test
    public void headerKeepsItsValuesThroughJsonAndParcel() throws Exception {
        var header = mapper.readValue(HEADER, SuggestEditsModels$SuggestEditsHeaderModel.class);
        assertHeader(header);
        assertHeader(mapper.readValue(mapper.writeValueAsString(header), SuggestEditsModels$SuggestEditsHeaderModel.class));
        Parcel parcel = Parcel.obtain();
        header.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets createFromParcel read from where writing began.
        parcel.setDataPosition(0);
        assertHeader(SuggestEditsModels$SuggestEditsHeaderModel.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void fromInterfaceKeepsModelsAndRebuildsOtherHeaders() throws Exception {
        var header = mapper.readValue(HEADER, SuggestEditsModels$SuggestEditsHeaderModel.class);
        assertNull(SuggestEditsModels$SuggestEditsHeaderModel.fromInterface(null));
        assertSame(header, SuggestEditsModels$SuggestEditsHeaderModel.fromInterface(header));
        // This anonymous header reports a null type, yet the copy built from it is typed Page and
        // keeps the same field values.
        var copy = SuggestEditsModels$SuggestEditsHeaderModel.fromInterface(new SuggestEditsInterfaces$SuggestEditsHeader() {
            public SuggestEditsInterfaces$CrowdsourcedField getName() { return header.getName(); }
            public SuggestEditsInterfaces$CrowdsourcedField getPhoto() { return header.getPhoto(); }
            public GraphQLObjectType.ObjectType getGraphQLType() { return null; }
            public void accept(GraphQLModelVisitor visitor) { }
            public int describeContents() { return 0; }
            public void writeToParcel(Parcel parcel, int flags) { }
        });
        assertHeader(copy);
        assertEquals(GraphQLObjectType.ObjectType.Page, copy.getGraphQLType());
    }

    @Test
    public void visitorWalksTheTreeDepthFirstUnlessItDeclinesTheHeader() throws Exception {
        var header = mapper.readValue(HEADER, SuggestEditsModels$SuggestEditsHeaderModel.class);
        List<Object> seen = new ArrayList<>();
        // The visitor records every model. The first three show a depth-first order of header,
        // name field and its user values, and the image model holding the URI is the eleventh and
        // last.
        header.accept(model -> seen.add(model));
        assertEquals(List.of(header, header.getName(), header.getName().getUserValues()), seen.subList(0, 3));
        assertEquals(getPhotoUri(header), ((SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel) seen.get(10)).getUri());
        assertEquals(11, seen.size());

        seen.clear();
        // add returns true, so the lambda returns false, and declining the header stops the walk
        // below it.
        header.accept(model -> seen.add(model) && false);
        assertEquals(List.of(header), seen);
    }
}
