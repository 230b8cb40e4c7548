/*
 * Writes the header model as JSON from the deserializer's static field table, so both directions
 * share one table.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.ModelJsonSerializer;

public class SuggestEditsModels_SuggestEditsHeaderModelSerializer extends ModelJsonSerializer<SuggestEditsModels$SuggestEditsHeaderModel> {
    public SuggestEditsModels_SuggestEditsHeaderModelSerializer() {
        super(SuggestEditsModels_SuggestEditsHeaderModelDeserializer.fieldNameToJsonFieldMap);
    }
}
