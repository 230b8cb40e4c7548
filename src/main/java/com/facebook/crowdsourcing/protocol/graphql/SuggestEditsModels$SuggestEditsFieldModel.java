/*
 * Holds the data of one suggest-edits field: which option is selected, which options are offered,
 * and a nested crowdsourced field model. It implements the field interface, and from converts any
 * implementation into this concrete model. The builder's from method lets a copy be made with one
 * value changed. JSON goes through the deserializer and serializer named in the annotations, which
 * share one field table.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLSuggestEditsFieldOptionType;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * One field of a section; see FieldTypesHelper for its field types.
 */
@JsonDeserialize(using = SuggestEditsModels_SuggestEditsFieldModelDeserializer.class)
@JsonSerialize(using = SuggestEditsModels_SuggestEditsFieldModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SuggestEditsModels$SuggestEditsFieldModel implements SuggestEditsInterfaces$SuggestEditsField {
    @JsonProperty("field_type")
    @Nullable
    final String fieldType;

    @JsonProperty("placeholder_text")
    @Nullable
    final String placeholderText;

    /**
     * Not marked nullable, because the builder defaults it to the unrecognized enum value.
     */
    @JsonProperty("selected_option")
    final GraphQLSuggestEditsFieldOptionType selectedOption;

    /**
     * Defaults to an empty list through the builder; from shares the source's list rather than
     * copying it.
     */
    @JsonProperty("options")
    final ImmutableList<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel> options;

    @JsonProperty("crowdsourced_field")
    @Nullable
    final SuggestEditsModels$CrowdsourcedFieldModel crowdsourcedField;

    /**
     * Private and built from an empty builder, so every value starts at the builder's default:
     * nulls, the unrecognized option type and an empty options list.
     */
    private SuggestEditsModels$SuggestEditsFieldModel() {
        this(new SuggestEditsModels$SuggestEditsFieldModel$Builder());
    }

    SuggestEditsModels$SuggestEditsFieldModel(SuggestEditsModels$SuggestEditsFieldModel$Builder builder) {
        this.fieldType = builder.fieldType;
        this.placeholderText = builder.placeholderText;
        this.selectedOption = builder.selectedOption;
        this.options = builder.options;
        this.crowdsourcedField = builder.crowdsourcedField;
    }

    /**
     * Null gives null and a model is returned as is; any other implementation is copied.
     */
    @Nullable
    public static SuggestEditsModels$SuggestEditsFieldModel from(@Nullable SuggestEditsInterfaces$SuggestEditsField field) {
        if (field == null || field instanceof SuggestEditsModels$SuggestEditsFieldModel) {
            return (SuggestEditsModels$SuggestEditsFieldModel) field;
        }
        // The builder has setters only for selectedOption and crowdsourcedField; the nested field
        // is converted to its model type through fromInterface before it is stored.
        SuggestEditsModels$SuggestEditsFieldModel$Builder builder = new SuggestEditsModels$SuggestEditsFieldModel$Builder()
                .setSelectedOption(field.getSelectedOption())
                .setCrowdsourcedField(SuggestEditsModels$CrowdsourcedFieldModel.fromInterface(field.getCrowdsourcedField()));
        // The other three values go straight into the builder's package-private fields, and the
        // options list is kept as the same reference.
        builder.fieldType = field.getFieldType();
        builder.placeholderText = field.getPlaceholderText();
        builder.options = field.getOptions();
        return builder.build();
    }

    @Override
    @Nullable
    public SuggestEditsInterfaces$CrowdsourcedField getCrowdsourcedField() {
        // Returns the concrete model typed as the interface, so both getters give the same object.
        return getCrowdsourcedFieldModel();
    }

    @Override
    @Nullable
    public String getFieldType() {
        return this.fieldType;
    }

    @Override
    @Nullable
    public String getPlaceholderText() {
        return this.placeholderText;
    }

    @Override
    public GraphQLSuggestEditsFieldOptionType getSelectedOption() {
        return this.selectedOption;
    }

    @Override
    public ImmutableList<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel> getOptions() {
        return this.options;
    }

    @Nullable
    public SuggestEditsModels$CrowdsourcedFieldModel getCrowdsourcedFieldModel() {
        return this.crowdsourcedField;
    }
}
