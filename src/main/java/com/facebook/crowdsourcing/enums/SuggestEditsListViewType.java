package com.facebook.crowdsourcing.enums;

/**
 * The kinds of rows in the suggest-edits list.
 */
public enum SuggestEditsListViewType {
    PAGE_HEADER,
    SECTION_TITLE,
    TEXT_FIELD
}
