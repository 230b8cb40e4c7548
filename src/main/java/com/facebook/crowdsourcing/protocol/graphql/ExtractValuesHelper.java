package com.facebook.crowdsourcing.protocol.graphql;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Reads the values that the suggest-edits screen shows out of fields and the page header. A
 * field's value is its first user value; later values are read by those who need them.
 */
public final class ExtractValuesHelper {
    private ExtractValuesHelper() {
    }

    /**
     * What the field shows: each value's city, page, value or else name, in that order of
     * preference, joined by ", "; "" when it has none.
     */
    public static String getFieldText(SuggestEditsInterfaces$SuggestEditsField field) {
        SuggestEditsInterfaces$CrowdsourcedField$UserValues userValues = extractUserValues(field);
        List<String> texts = new ArrayList<>();
        for (SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges edge : userValues == null ? ImmutableList.<SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges>of() : userValues.getEdges()) {
            SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel node = SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.from(edge.getNode());
            if (node != null) {
                String text = node.getValue() != null ? node.getValue() : node.getName();
                if (node.getPage() != null && node.getPage().getName() != null) {
                    text = node.getPage().getName();
                }
                if (node.getCity() != null && node.getCity().getName() != null) {
                    text = node.getCity().getName();
                }
                texts.add(Strings.nullToEmpty(text));
            }
        }
        return String.join(", ", texts);
    }

    /**
     * The option among the field's options that is the selected one, or null if none is.
     */
    @Nullable
    public static SuggestEditsModels$SuggestEditsFieldModel$OptionsModel getSelectedOptionInfo(SuggestEditsInterfaces$SuggestEditsField field) {
        for (SuggestEditsModels$SuggestEditsFieldModel$OptionsModel option : field.getOptions()) {
            if (option.getOptionType() == field.getSelectedOption()) {
                return option;
            }
        }
        return null;
    }

    @Nullable
    public static SuggestEditsInterfaces$CrowdsourcedField$UserValues extractUserValues(SuggestEditsInterfaces$SuggestEditsField field) {
        SuggestEditsInterfaces$CrowdsourcedField crowdsourcedField = field.getCrowdsourcedField();
        return crowdsourcedField == null ? null : crowdsourcedField.getUserValues();
    }

    /**
     * The node of the field's first value, or null when it has no values.
     */
    @Nullable
    public static SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node extractNode(SuggestEditsInterfaces$SuggestEditsField field) {
        return firstNode(field.getCrowdsourcedField());
    }

    @Nullable
    public static String getPageName(SuggestEditsInterfaces$SuggestEditsHeader header) {
        SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node node = firstNode(header.getName());
        return node == null ? null : node.getName();
    }

    /**
     * The URI of the header's photo, or null when it has none.
     */
    @Nullable
    public static String getPhotoUri(SuggestEditsInterfaces$SuggestEditsHeader header) {
        SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node node = firstNode(header.getPhoto());
        if (node == null || node.getPhoto() == null || node.getPhoto().getImage() == null) {
            return null;
        }
        return node.getPhoto().getImage().getUri();
    }

    public static boolean isPageNameEditable(SuggestEditsInterfaces$SuggestEditsHeader header) {
        return header.getName() != null && header.getName().isCrowdsourceable();
    }

    public static boolean isPhotoEditable(SuggestEditsInterfaces$SuggestEditsHeader header) {
        return header.getPhoto() != null && header.getPhoto().isCrowdsourceable();
    }

    @Nullable
    private static SuggestEditsInterfaces$CrowdsourcedField$UserValues$Edges$Node firstNode(@Nullable SuggestEditsInterfaces$CrowdsourcedField field) {
        SuggestEditsInterfaces$CrowdsourcedField$UserValues userValues = field == null ? null : field.getUserValues();
        if (userValues == null || userValues.getEdges().isEmpty()) {
            return null;
        }
        return userValues.getEdges().get(0).getNode();
    }
}
