package com.facebook.composer.activity;

import android.content.Context;
import android.content.SharedPreferences;

import javax.annotation.Nullable;

/**
 * Keeps the text of a post that was left unfinished, for the next composer.
 */
public class DraftController {
    private static final String DRAFT_TEXT = "draft_text";
    private final SharedPreferences settings;

    public DraftController(Context context) {
        this.settings = context.getSharedPreferences("composer_draft", Context.MODE_PRIVATE);
    }

    @Nullable
    public String getDraft() {
        return settings.getString(DRAFT_TEXT, null);
    }

    public boolean hasDraft() {
        return settings.contains(DRAFT_TEXT);
    }

    /**
     * Keeps the text; an empty text leaves no draft.
     */
    public void saveDraft(String text) {
        if (text.isEmpty()) {
            clearDraft();
        } else {
            settings.edit().putString(DRAFT_TEXT, text).apply();
        }
    }

    public void clearDraft() {
        settings.edit().remove(DRAFT_TEXT).apply();
    }
}
