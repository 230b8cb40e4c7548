package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * Tells how a field shows by its type, the string the server sends as "field_type". Every
 * supported type shows as a text row (TEXT_FIELD):
 * <ul>
 * <li>"text": a text typed in place (INLINE_TEXT), kept as the value's name;</li>
 * <li>"category": page topics chosen in a picker (CATEGORY_PICKER), each added as a value with a
 * page;</li>
 * <li>"city": a place chosen in a picker (CITY_PICKER), kept as the value's city;</li>
 * <li>"price_range": a value with its description chosen in a picker (PRICE_RANGE_PICKER).</li>
 * </ul>
 * Fields of any other type are not supported and are not shown.
 */
public final class FieldTypesHelper {
    private static final ImmutableMap<String, SuggestEditsInputType> INPUT_TYPES = ImmutableMap.of(
            "text", SuggestEditsInputType.INLINE_TEXT,
            "category", SuggestEditsInputType.CATEGORY_PICKER,
            "city", SuggestEditsInputType.CITY_PICKER,
            "price_range", SuggestEditsInputType.PRICE_RANGE_PICKER);

    private FieldTypesHelper() {
    }

    public static boolean isSupportedFieldType(SuggestEditsInterfaces$SuggestEditsField field) {
        return INPUT_TYPES.containsKey(field.getFieldType());
    }

    /**
     * TEXT_FIELD for a supported type, else null.
     */
    @Nullable
    public static SuggestEditsListViewType getListViewType(SuggestEditsInterfaces$SuggestEditsField field) {
        return isSupportedFieldType(field) ? SuggestEditsListViewType.TEXT_FIELD : null;
    }

    /**
     * The input type of a supported type, else null.
     */
    @Nullable
    public static SuggestEditsInputType getInputType(SuggestEditsInterfaces$SuggestEditsField field) {
        return INPUT_TYPES.get(field.getFieldType());
    }
}
