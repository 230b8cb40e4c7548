/*
 * Writes GraphQLEvent JSON through the field table its deserializer built.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.ModelJsonSerializer;

public class GraphQLEventSerializer extends ModelJsonSerializer<GraphQLEvent> {
    public GraphQLEventSerializer() {
        super(GraphQLEventDeserializer.fieldNameToJsonFieldMap);
    }
}
