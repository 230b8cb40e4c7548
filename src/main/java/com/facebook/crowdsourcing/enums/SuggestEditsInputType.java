package com.facebook.crowdsourcing.enums;

/**
 * How a person gives a field its value: typed in place, or chosen in a picker.
 */
public enum SuggestEditsInputType {
    INLINE_TEXT(InputStyle.INLINE),
    CATEGORY_PICKER(InputStyle.PICKER),
    CITY_PICKER(InputStyle.PICKER),
    PRICE_RANGE_PICKER(InputStyle.PICKER),
    PHOTO_PICKER(InputStyle.PICKER);

    /**
     * Where the value is entered.
     */
    public enum InputStyle {
        INLINE,
        PICKER
    }

    private final InputStyle inputStyle;

    SuggestEditsInputType(InputStyle inputStyle) {
        this.inputStyle = inputStyle;
    }

    public InputStyle getInputStyle() {
        return this.inputStyle;
    }
}
