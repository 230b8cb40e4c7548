package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonSerializer;

public class GraphQLEventSerializer extends FbJsonSerializer<GraphQLEvent> {
    public GraphQLEventSerializer() {
        super(GraphQLEventDeserializer.fieldNameToJsonFieldMap);
    }
}
