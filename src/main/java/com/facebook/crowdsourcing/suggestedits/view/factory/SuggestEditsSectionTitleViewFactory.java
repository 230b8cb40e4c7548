/*
 * Inflates a plain TextView row for the SECTION_TITLE list type and sets its text to the section
 * name passed as the model.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;

import javax.inject.Inject;

/**
 * Factory for inflating and binding a view that displays the name of a section
 */
public class SuggestEditsSectionTitleViewFactory implements
    SuggestEditsViewFactory<TextView, String> {

  private static SuggestEditsSectionTitleViewFactory createInstance() {
    return new SuggestEditsSectionTitleViewFactory();
  }

  /**
   * Has no dependencies and returns a new factory on each call.
   */
  public static SuggestEditsSectionTitleViewFactory getInstance() {
    return createInstance();
  }

  @Inject
  public SuggestEditsSectionTitleViewFactory() {
  }

  @Override
  public SuggestEditsListViewType getListViewType() {
    return SuggestEditsListViewType.SECTION_TITLE;
  }

  @Override
  public TextView createView(ViewGroup parent) {
    return inflateView(parent);
  }

  @Override
  public void bindView(TextView view, String model,
                       SuggestEditsFieldChangedListener changedListener) {
  }

  @Override
  public void bindViewForInput(TextView view,
                               String model,
                               SuggestEditsFieldChangedListener changedListener,
                               SuggestEditsInputType inputType,
                               Fragment hostFragment) {
    // Only the model is used; the listener, input type and host fragment have no effect on a
    // title.
    bindTitleText(view, model);
  }

  private static TextView inflateView(ViewGroup parent) {
    // The layout's root must be a TextView or this cast throws; attachToRoot is false, so the
    // caller adds the row.
    return (TextView) LayoutInflater.from(parent.getContext()).inflate(
        R.layout.suggest_edits_section_header, parent, false);
  }

  private static void bindTitleText(TextView view, String title) {
    // The model string is shown as it is, with no trimming or formatting.
    view.setText(title);
  }
}
