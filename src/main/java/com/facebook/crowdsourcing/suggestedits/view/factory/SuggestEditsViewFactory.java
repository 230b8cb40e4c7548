package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;

import javax.annotation.Nullable;

/**
 * Behavior for all suggest edits view factories to inflate and bind views for specific data types
 *
 * All suggest edits view factories must provide an implementation for these methods
 *
 * For creating basic views, {@link #createView}, {@link #bindView} make the bare minimum that
 * allows views to be added to the vertically aligned dynamic list
 *
 * Since some views may accept input, the factories must also provide implementation for
 * {@link #bindViewForInput} to allow users to provide data
 */
public interface SuggestEditsViewFactory<ViewType extends View, ModelType> {
  /**
   * @return the type of view the view factory creates
   */
  SuggestEditsListViewType getListViewType();

  /**
   * Create and return the basic view for this view type
   *
   * @param parent the parent the created view should be added to (if needed for some context)
   * @return the created view
   */
  ViewType createView(ViewGroup parent);

  /**
   * Populate the view with data shown to the user when they instantiate this page
   *
   * @param view        view that needs to have it's data set
   * @param model       data to set for this view
   * @param fieldChangeListener interface to notify any changes to this view
   */
  void bindView(ViewType view, ModelType model,
                SuggestEditsFieldChangedListener fieldChangeListener);

  /**
   * Makes a view interactive and populates the data in the view based on the
   * population status of the {@code ModelType}
   * The idea here is that some views will have additional structure if input is
   * accepted from the user
   * @param view the recycled view
   * @param model model to use to retrieve data for the view
   * @param fieldChangeListener interfaces with the suggest edits layout to publish field changes
   * @param inputType the method used to interact with the field
   * @param hostFragment the fragment this view belongs to
   */
  void bindViewForInput(ViewType view,
                        ModelType model,
                        SuggestEditsFieldChangedListener fieldChangeListener,
                        @Nullable SuggestEditsInputType inputType,
                        @Nullable Fragment hostFragment);
}
