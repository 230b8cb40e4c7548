/*
 * Checks the static helpers that build changed copies of suggest-edits fields and headers. The
 * first test parses a sections JSON tree down to one field, whose single user value is named
 * "Cafe" and links page "7". It then applies the rename, topic, place and value-with-description
 * helpers and reads each result back through the extraction helpers. The "Cafe" check after the
 * rename shows that the source field is left as it was. The second test builds a header from a
 * title alone, then swaps the image on a parsed header.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import static com.facebook.crowdsourcing.protocol.graphql.ExtractValuesHelper.*;
import static com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldMutator.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsHeaderModelTest;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsHeaderModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsSectionsModel;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.PageTopic;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class SuggestEditsFieldMutatorTest {
    /**
     * Nesting runs from cards to field sections to crowdsourced field to user values, with one
     * edge that holds a name and a page id; the test walks the same path down to the field node.
     */
    private static final String SECTIONS = "{\"crowdsourcing_suggest_edits_cards\":{\"edges\":[{\"node\":{\"field_sections\":{\"edges\":["
            + "{\"node\":{\"crowdsourced_field\":{\"user_values\":{\"edges\":[{\"node\":{\"name\":\"Cafe\",\"page\":{\"id\":\"7\"}}}]}}}}]}}}]}}";

    /**
     * Gives the node of the index-th user-value edge, cast to the concrete model so getPage,
     * getCity and getDescription can be called; an index past the edge count throws.
     */
    private static SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel node(SuggestEditsInterfaces$SuggestEditsField field, int index) {
        return (SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel) extractUserValues(field).getEdges().get(index).getNode();
    }

    @Test
    public void fieldsReadFromSectionsTakeNewValuesByTheirRules() throws Exception {
        var field = new ObjectMapper().readValue(SECTIONS, SuggestEditsModels$SuggestEditsSectionsModel.class)
                .getCrowdsourcingSuggestEditsCards().getEdges().get(0).getNode().getFieldSections().getEdges().get(0).getNode();

        // The rename keeps the rest of the value: page id "7" is still on the renamed copy.
        var renamed = withValueName(field, "Bakery");
        assertEquals("Cafe", getFieldText(field));
        assertEquals("Bakery", getFieldText(renamed));
        assertEquals("7", node(renamed, 0).getPage().getId());

        PageTopic topic = new PageTopic();
        topic.id = 42;
        // The field starts with one value, and adding the same topic twice gives 3 edges, so
        // topics are appended without dropping repeats; the newest sits at index 2 and carries id
        // 42 as the string "42".
        var topics = withPageTopic(withPageTopic(field, topic), topic);
        assertEquals(3, extractUserValues(topics).getEdges().size());
        assertEquals("42", node(topics, 2).getPage().getId());

        FacebookPlace place = new FacebookPlace();
        place.mLatitude = 1.5;
        // Given the three-value field, the place helper leaves one value: it keeps the first
        // value's name "Cafe" and gains a city whose location latitude is 1.5.
        var city = withPlace(topics, place);
        assertEquals(1, extractUserValues(city).getEdges().size());
        assertEquals(1.5, node(city, 0).getCity().getLocation().getLatitude(), 0);
        assertEquals("Cafe", node(city, 0).getName());

        // The value-with-description helper likewise cuts the three values down to one.
        var price = withValueAndDescription(topics, "$$", "Moderate");
        assertEquals(1, extractUserValues(price).getEdges().size());
        assertEquals("Moderate", node(price, 0).getDescription());
    }

    @Test
    public void headerIsMadeFromATitleAndTakesANewImage() throws Exception {
        // A header made from a title alone has no photo.
        var created = createHeader("Blue Cafe");
        assertEquals("Blue Cafe", getPageName(created));
        assertNull(created.getPhoto());

        var header = new ObjectMapper().readValue(SuggestEditsHeaderModelTest.HEADER, SuggestEditsModels$SuggestEditsHeaderModel.class);
        // The page name read from the shared HEADER fixture survives the image change; this test
        // expects it to be "Blue Cafe".
        var changed = withHeaderImage(header, "file:///b.jpg");
        assertEquals("file:///b.jpg", getPhotoUri(changed));
        assertEquals("Blue Cafe", getPageName(changed));
    }
}
