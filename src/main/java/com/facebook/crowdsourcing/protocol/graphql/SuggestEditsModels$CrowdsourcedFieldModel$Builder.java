package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Builds a {@link SuggestEditsModels$CrowdsourcedFieldModel}.
 */
public final class SuggestEditsModels$CrowdsourcedFieldModel$Builder {
    boolean isCrowdsourceable;
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel userValues;

    public SuggestEditsModels$CrowdsourcedFieldModel$Builder setUserValues(SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel userValues) {
        this.userValues = userValues;
        return this;
    }

    /**
     * Gives a field made on this device what a new field has: people may suggest values for it,
     * and it has user values, empty unless some were set.
     */
    public SuggestEditsModels$CrowdsourcedFieldModel$Builder withDefaults() {
        this.isCrowdsourceable = true;
        if (this.userValues == null) {
            this.userValues = new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder().build();
        }
        return this;
    }

    /**
     * Starts from every value of the model.
     */
    public SuggestEditsModels$CrowdsourcedFieldModel$Builder from(SuggestEditsModels$CrowdsourcedFieldModel model) {
        this.isCrowdsourceable = model.isCrowdsourceable;
        this.userValues = model.userValues;
        return this;
    }

    public SuggestEditsModels$CrowdsourcedFieldModel build() {
        return new SuggestEditsModels$CrowdsourcedFieldModel(this);
    }
}
