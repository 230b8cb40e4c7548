/*
 * Inflates and binds the list rows for text fields, registered under TEXT_FIELD. bindViewForInput
 * resets the row and then branches on the field's selected option. A field with a value gets its
 * placeholder hint and its current text. When an input type and host fragment are given, it also
 * gets either a commit on focus loss or a click that opens a picker. A field without a value is
 * shown disabled, with its option's text as the hint. Edits flow back as new field objects through
 * the change listener via commitTextChange, which bindView also calls.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.picker.SuggestEditsPickerLauncher;
import com.facebook.crowdsourcing.protocol.graphql.ExtractValuesHelper;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.suggestedits.controller.SuggestEditsContextMenuManager;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldMutator;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.crowdsourcing.suggestedits.view.SuggestEditsTextFieldView;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Factory for inflating and binding a view that displays a regular key-value
 * pair with copy if not empty and hint otherwise
 */
public class SuggestEditsTextFieldViewFactory implements
    SuggestEditsViewFactory<SuggestEditsTextFieldView, SuggestEditsInterfaces$SuggestEditsField> {
  /**
   * Package-private; opens the picker when a PICKER-style field is clicked.
   */
  final SuggestEditsPickerLauncher pickerLauncher;
  private final SuggestEditsContextMenuManager contextMenuManager;
  private final FbErrorReporter errorReporter;

  /**
   * Category string passed to the error reporter for unsupported options and input styles.
   */
  private static final String TAG = SuggestEditsTextFieldViewFactory.class.getSimpleName();

  private static SuggestEditsTextFieldViewFactory createInstance(InjectorLike injector) {
    return new SuggestEditsTextFieldViewFactory(SuggestEditsPickerLauncher.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        SuggestEditsContextMenuManager.getInstance());
  }

  /**
   * Each call builds a new factory; nothing is cached here.
   */
  public static SuggestEditsTextFieldViewFactory getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public SuggestEditsTextFieldViewFactory(SuggestEditsPickerLauncher pickerLauncher,
                                          FbErrorReporter errorReporter,
                                          SuggestEditsContextMenuManager contextMenuManager) {
    this.pickerLauncher = pickerLauncher;
    this.errorReporter = errorReporter;
    this.contextMenuManager = contextMenuManager;
  }

  @Override
  public SuggestEditsListViewType getListViewType() {
    return SuggestEditsListViewType.TEXT_FIELD;
  }

  @Override
  public SuggestEditsTextFieldView createView(ViewGroup parent) {
    return inflateView(parent);
  }

  @Override
  public void bindView(SuggestEditsTextFieldView fieldView,
                       SuggestEditsInterfaces$SuggestEditsField field,
                       SuggestEditsFieldChangedListener changeListener) {
    // Binding here does not fill the view: it reads the view's text and reports it to the listener
    // if it differs from the field's text.
    commitTextChange(fieldView, field, changeListener);
  }

  @Override
  public void bindViewForInput(SuggestEditsTextFieldView fieldView,
                               SuggestEditsInterfaces$SuggestEditsField field,
                               SuggestEditsFieldChangedListener changeListener,
                               SuggestEditsInputType inputType,
                               Fragment hostFragment) {
    bindTextField(fieldView, field, changeListener, inputType, hostFragment);
  }

  private static SuggestEditsTextFieldView inflateView(ViewGroup parent) {
    return (SuggestEditsTextFieldView) LayoutInflater.from(parent.getContext()).inflate(
        R.layout.suggest_edits_text_field_list_row, parent, false);
  }

  private void bindTextField(SuggestEditsTextFieldView fieldView,
                             SuggestEditsInterfaces$SuggestEditsField field,
                             SuggestEditsFieldChangedListener changeListener,
                             @Nullable SuggestEditsInputType inputType,
                             @Nullable Fragment hostFragment) {
    // reset runs before the option branch, so every setter below is applied after it and is not
    // undone by it.
    fieldView.reset();
    switch (field.getSelectedOption()) {
      case HAS_VALUE:
        bindEditableField(fieldView, field, changeListener, inputType, hostFragment);
        break;
      // A field marked as lacking a value is disabled and gets only a hint here, with no text and
      // no input listener.
      case DOESNT_HAVE_VALUE:
        bindDisabledField(fieldView, field);
        break;
      // Any other option is reported and the method returns early, so no action button listener is
      // attached.
      default:
        errorReporter.report(TAG, "Trying to bind view with unsupported option selected: "
            + field.getSelectedOption());
        return;
    }
    // Both supported options get the action button listener, built from the same field and change
    // listener.
    fieldView.setActionButtonOnClickListener(
        contextMenuManager.createClickListener(field, changeListener));

  }

  /**
   * If there was a valid change to the edit text text, this notifies the
   * listener with the field updated to the new text
   *
   * @param fieldView      the view currently holding the text input
   * @param field          the text field object currently being edited
   * @param changedListener the interface to modify the field
   */
  public static void commitTextChange(SuggestEditsTextFieldView fieldView,
                                      SuggestEditsInterfaces$SuggestEditsField field,
                                      SuggestEditsFieldChangedListener changedListener) {
    // Compares against the field's stored text. With stored "Cafe", a view text of "Cafe" sends
    // nothing, while "Café" sends the field rebuilt by withValueName with "Café".
    if (!fieldView.getText().equals(ExtractValuesHelper.getFieldText(field))) {
      changedListener.onFieldChanged(
          SuggestEditsFieldMutator.withValueName(field, fieldView.getText()));
    }
  }

  private void bindEditableField(SuggestEditsTextFieldView fieldView,
                                 SuggestEditsInterfaces$SuggestEditsField field,
                                 SuggestEditsFieldChangedListener changedListener,
                                 @Nullable SuggestEditsInputType inputType,
                                 @Nullable Fragment hostFragment) {
    fieldView.setFieldHintText(field.getPlaceholderText());
    // The text is read from the field on each bind and is set after reset.
    fieldView.setFieldText(ExtractValuesHelper.getFieldText(field));

    // Without both an input type and a host fragment, the field shows its text but gets no focus
    // or click listener.
    if (inputType != null && hostFragment != null) {
      attachInputListener(fieldView, field, changedListener, inputType, hostFragment);
    }
  }

  private static void bindDisabledField(SuggestEditsTextFieldView fieldView,
                                        SuggestEditsInterfaces$SuggestEditsField field) {
    // The hint comes from the selected option's info, in place of the placeholder that an editable
    // field shows.
    fieldView.setFieldHintText(ExtractValuesHelper.getSelectedOptionInfo(field).getText());
    fieldView.setEnabled(false);
  }

  private void attachInputListener(final SuggestEditsTextFieldView fieldView,
                                   final SuggestEditsInterfaces$SuggestEditsField field,
                                   final SuggestEditsFieldChangedListener fieldChangedListener,
                                   final SuggestEditsInputType inputType,
                                   final Fragment hostFragment) {
    // The input style decides how edits leave the view: inline text commits on focus loss, and
    // picker fields open a picker on click.
    switch (inputType.getInputStyle()) {
      case INLINE:
        fieldView.setOnFocusChangeListener(
            new View.OnFocusChangeListener() {
              @Override
              public void onFocusChange(View view, boolean hasFocus) {
                // Commits only when focus leaves, so typing sends no changes; the field it
                // compares against is the one captured at bind time.
                if (!hasFocus) {
                  commitTextChange(fieldView, field, fieldChangedListener);
                }
              }
            });
        break;
      case PICKER:
        fieldView.setFieldOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View clickedView) {
                // The picker is handed the listener directly, so a picked value reaches it without
                // going through commitTextChange.
                pickerLauncher.launchPicker(
                    hostFragment, field, inputType, fieldChangedListener);
              }
            });
        break;
      default:
        // Any other style is reported, and the row is left without an input listener.
        errorReporter.report(TAG, "Input style not supported by field");
    }
  }
}
