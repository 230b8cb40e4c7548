/*
 * Holds one choice that a suggest-edits field offers: its option type and the label text shown for
 * it. The only constructor is private, so outside this class instances come through reflection,
 * such as the JSON deserializer named in the annotations, which shares its field table with the
 * matching serializer.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLSuggestEditsFieldOptionType;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

/**
 * One option a field offers, with the text that tells of it (for example "No phone number").
 */
@JsonDeserialize(using = SuggestEditsModels_SuggestEditsFieldModel_OptionsModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsFieldModel_OptionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsFieldModel$OptionsModel {
    @JsonProperty("option_type")
    final GraphQLSuggestEditsFieldOptionType optionType;

    @JsonProperty("text")
    @Nullable
    final String text;

    /**
     * Defaults to the unrecognized option type rather than null and to no text; the menu code
     * compares this type with a field's selected option.
     */
    private SuggestEditsModels$SuggestEditsFieldModel$OptionsModel() {
        this.optionType = GraphQLSuggestEditsFieldOptionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.text = null;
    }

    public GraphQLSuggestEditsFieldOptionType getOptionType() {
        return this.optionType;
    }

    @Nullable
    public String getText() {
        return this.text;
    }
}
