/*
 * buildParams keeps the holders' order and emits one JSON claim for each field whose current
 * object differs from its initial one, then adds the photo URI only if the header changed.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldHolder;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsHeaderHolder;
import com.facebook.places.suggestions.common.SuggestPlaceInfoParams;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableList;

/**
 * Turns what a person changed on the screen into the claims to send: the suggested photo, and
 * each changed field's type, selected option and values.
 */
public final class SaveClaimsHelper {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private SaveClaimsHelper() {
    }

    public static SuggestPlaceInfoParams buildParams(String pageId, SuggestEditsHeaderHolder headerHolder, ImmutableList<SuggestEditsFieldHolder> fieldHolders) {
        ImmutableList.Builder<ObjectNode> fields = ImmutableList.builder();
        for (SuggestEditsFieldHolder holder : fieldHolders) {
            SuggestEditsInterfaces$SuggestEditsField field = holder.getCurrentField();
            // This is an identity comparison: a field counts as changed whenever it was replaced
            // by another object, even one with equal content.
            if (field != holder.getInitialField()) {
                ObjectNode claim = MAPPER.createObjectNode();
                claim.put("field_type", field.getFieldType());
                claim.put("selected_option", field.getSelectedOption().name());
                // The user values become a JSON tree, and only its "edges" member is sent as the
                // claim's values.
                claim.set("values", MAPPER.valueToTree(ExtractValuesHelper.extractUserValues(field)).path("edges"));
                fields.add(claim);
            }
        }
        // An unchanged header sends a null photo URI, and so does a changed header that has no
        // photo.
        String photoUri = headerHolder.hasChanged() ? ExtractValuesHelper.getPhotoUri(headerHolder.getCurrentHeader()) : null;
        return new SuggestPlaceInfoParams(pageId, photoUri, fields.build());
    }
}
