package com.facebook.crowdsourcing.suggestedits.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.R;

/**
 * A field row: its text (or a hint) and an action button that opens the field's menu.
 */
public class SuggestEditsTextFieldView extends LinearLayout {
    private EditText fieldText;
    private View actionButton;

    public SuggestEditsTextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        fieldText = (EditText) findViewById(R.id.suggest_edits_field_text);
        actionButton = findViewById(R.id.suggest_edits_field_action);
    }

    /**
     * Back to an empty, enabled, editable field with no listeners, ready to be bound again.
     */
    public void reset() {
        fieldText.setText("");
        fieldText.setHint(null);
        fieldText.setOnFocusChangeListener(null);
        fieldText.setOnClickListener(null);
        fieldText.setFocusableInTouchMode(true);
        actionButton.setOnClickListener(null);
        setEnabled(true);
    }

    public String getText() {
        return fieldText.getText().toString();
    }

    public void setFieldText(String text) {
        fieldText.setText(text);
    }

    public void setFieldHintText(String hint) {
        fieldText.setHint(hint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        fieldText.setEnabled(enabled);
    }

    /**
     * Focus changes are those of the text itself.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        fieldText.setOnFocusChangeListener(listener);
    }

    /**
     * A field whose value comes from a picker: the text is not typed in, a tap opens the picker.
     */
    public void setFieldOnClickListener(OnClickListener listener) {
        fieldText.setFocusableInTouchMode(false);
        fieldText.setOnClickListener(listener);
    }

    public void setActionButtonOnClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }
}
