/*
 * Reads GraphQLEvent JSON through a field table built once from the class's fields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.ModelJsonDeserializer;
import com.facebook.common.json.FbJsonField;

import java.util.Map;

public class GraphQLEventDeserializer extends ModelJsonDeserializer<GraphQLEvent> {
    /**
     * Public so that GraphQLEventSerializer can reuse this same table.
     */
    public static final Map<String, FbJsonField> fieldNameToJsonFieldMap = FbJsonField.fieldsOf(GraphQLEvent.class);

    public GraphQLEventDeserializer() {
        super(GraphQLEvent.class, fieldNameToJsonFieldMap);
    }
}
