/*
 * Inflates and fills the page header row of the suggest-edits list, registered under PAGE_HEADER.
 * createView only inflates the row. bindViewForInput then reads the holder's current header
 * through ExtractValuesHelper to set the page name, the photo and their editable flags. When the
 * photo is editable, the camera button is wired to a click listener from the injected photo
 * context menu manager, which receives the host fragment, the holder and the change listener.
 */
package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.protocol.graphql.ExtractValuesHelper;
import com.facebook.crowdsourcing.suggestedits.controller.SuggestEditsPhotoContextMenuManager;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsHeaderHolder;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.crowdsourcing.suggestedits.view.SuggestEditsPageHeaderView;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Factory for inflating and binding a view that displays the page name/picture
 * in that order
 */
public class SuggestEditsPageHeaderViewFactory implements SuggestEditsViewFactory
    <SuggestEditsPageHeaderView, SuggestEditsHeaderHolder> {

  /**
   * Supplies the camera button's click listener, and is used only when the header's photo is
   * editable.
   */
  private final SuggestEditsPhotoContextMenuManager photoContextMenuManager;

  private static SuggestEditsPageHeaderViewFactory createInstance(InjectorLike injector) {
    return new SuggestEditsPageHeaderViewFactory(
        SuggestEditsPhotoContextMenuManager.getInstance(injector));
  }

  /**
   * Builds a new factory on every call; no instance is cached here.
   */
  public static SuggestEditsPageHeaderViewFactory getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public SuggestEditsPageHeaderViewFactory(
      SuggestEditsPhotoContextMenuManager photoContextMenuManager) {
    this.photoContextMenuManager = photoContextMenuManager;
  }

  @Override
  public SuggestEditsListViewType getListViewType() {
    // Factories are stored in a map keyed by this type, so a second factory returning PAGE_HEADER
    // would replace this one.
    return SuggestEditsListViewType.PAGE_HEADER;
  }

  @Override
  public SuggestEditsPageHeaderView createView(ViewGroup parent) {
    return inflateView(parent);
  }

  @Override
  public void bindView(SuggestEditsPageHeaderView view,
                       SuggestEditsHeaderHolder model,
                       SuggestEditsFieldChangedListener changedListener) {
  }

  @Override
  public void bindViewForInput(SuggestEditsPageHeaderView view,
                               SuggestEditsHeaderHolder model,
                               SuggestEditsFieldChangedListener changedListener,
                               SuggestEditsInputType inputType,
                               Fragment hostFragment) {
    bindHeaderView(view, model, changedListener, hostFragment);
  }

  private static SuggestEditsPageHeaderView inflateView(ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the caller adds the
    // row itself.
    return (SuggestEditsPageHeaderView) LayoutInflater.from(parent.getContext()).inflate(
        R.layout.suggest_edits_header_list_row, parent, false);
  }

  private void bindHeaderView(SuggestEditsPageHeaderView view,
                              SuggestEditsHeaderHolder model,
                              SuggestEditsFieldChangedListener eventListener,
                              @Nullable Fragment hostFragment) {
    // Each value is read from the holder's current header at bind time, so rebinding shows
    // whatever header the holder has at that moment.
    view.setPageName(ExtractValuesHelper.getPageName(model.getCurrentHeader()));
    view.setPageNameEditable(ExtractValuesHelper.isPageNameEditable(model.getCurrentHeader()));

    view.setPhoto(ExtractValuesHelper.getPhotoUri(model.getCurrentHeader()));
    boolean isPhotoEditable = ExtractValuesHelper.isPhotoEditable(model.getCurrentHeader());
    view.setPhotoEditable(isPhotoEditable);

    // The listener is set only for an editable photo; otherwise this method leaves the camera
    // button's listener as it was.
    if (isPhotoEditable) {
      view.setCameraButtonOnClickListener(
          photoContextMenuManager.getPhotoClickListener(hostFragment, model, eventListener));
    }
  }
}
