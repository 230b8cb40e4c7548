/*
 * Tracks a suggest-edits header while the user edits it, keeping a baseline header and the latest
 * one, both starting as the header passed at construction. Each change stored through
 * onFieldChanged rebinds the header view through the view factories manager with the page-header
 * view type and photo-picker input, passing this holder along. hasChanged compares only the photo
 * URI on the first edge of each header, so a difference in any other header data does not count.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.crowdsourcing.suggestedits.view.factory.SuggestEditsViewFactoriesManager;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

/**
 * Holds the initial and the current SuggestEditsHeader object
 */
public class SuggestEditsHeaderHolder
    implements SuggestEditsFieldChangedListener<SuggestEditsInterfaces$SuggestEditsHeader> {

  private final Fragment fragment;
  private final View view;
  private SuggestEditsInterfaces$SuggestEditsHeader initialHeader;
  /**
   * Starts equal to initialHeader and is replaced on each onFieldChanged; initialHeader itself
   * changes only once, to the server's header (onHeaderLoaded).
   */
  private SuggestEditsInterfaces$SuggestEditsHeader currentHeader;
  private SuggestEditsViewFactoriesManager viewFactoriesManager;

  @Inject
  public SuggestEditsHeaderHolder(
      @Assisted Fragment fragment,
      @Assisted View view,
      @Assisted SuggestEditsInterfaces$SuggestEditsHeader initialHeader,
      SuggestEditsViewFactoriesManager viewFactoriesManager) {
    this.fragment = fragment;
    this.view = view;
    this.initialHeader = initialHeader;
    // Both fields start as the same header, so hasChanged returns false until a different header
    // arrives.
    this.currentHeader = initialHeader;
    this.viewFactoriesManager = viewFactoriesManager;
  }

  public final SuggestEditsInterfaces$SuggestEditsHeader getInitialHeader() {
    return this.initialHeader;
  }

  public final SuggestEditsInterfaces$SuggestEditsHeader getCurrentHeader() {
    return this.currentHeader;
  }

  @Override
  public final void onFieldChanged(SuggestEditsInterfaces$SuggestEditsHeader header) {
    // The header is stored before rebinding, so getCurrentHeader already returns the new header
    // while the view is being bound.
    currentHeader = header;
    viewFactoriesManager.bindViewWithInput(
        view, this, SuggestEditsListViewType.PAGE_HEADER, this, SuggestEditsInputType.PHOTO_PICKER,
        fragment);
  }

  /**
   * The server's header replaces the one built from the page name as the header that changes are
   * measured against and that "remove" goes back to.
   */
  public final void onHeaderLoaded(SuggestEditsInterfaces$SuggestEditsHeader header) {
    initialHeader = header;
    // Going through onFieldChanged also sets currentHeader and rebinds, which clears any earlier
    // change.
    onFieldChanged(header);
  }

  public final boolean hasChanged() {
    boolean headerChanged = false;
    String initialHeaderPhotoUrl = getPhotoUrl(initialHeader);
    String currentHeaderPhotoUrl = getPhotoUrl(currentHeader);
    // True when the URLs differ, counting null as a value. Current "b" against initial "a" or null
    // counts, and so does current null against initial "a". Both null or both "a" do not.
    if (currentHeaderPhotoUrl != null && !currentHeaderPhotoUrl.equals(initialHeaderPhotoUrl)
        || currentHeaderPhotoUrl == null && initialHeaderPhotoUrl != null) {
      headerChanged = true;
    }
    return headerChanged;
  }

  private static String getPhotoUrl(SuggestEditsInterfaces$SuggestEditsHeader header) {
    String photoUrl = null;
    // Returns null as soon as any step is missing: no header, no photo field, no user values, an
    // empty edge list, or a null first edge, node, photo or image. Only the first edge is read.
    if (header != null
        && header.getPhoto() != null
        && header.getPhoto().getUserValues() != null
        && !header.getPhoto().getUserValues().getEdges().isEmpty()
        && header.getPhoto().getUserValues().getEdges().get(0) != null
        && header.getPhoto().getUserValues().getEdges().get(0).getNode() != null
        && header.getPhoto().getUserValues().getEdges().get(0).getNode().getPhoto() != null
        && header.getPhoto().getUserValues().getEdges().get(0).getNode().getPhoto().getImage()
            != null) {
      photoUrl =
          header.getPhoto().getUserValues().getEdges().get(0).getNode().getPhoto().getImage()
              .getUri();
    }
    return photoUrl;
  }
}
