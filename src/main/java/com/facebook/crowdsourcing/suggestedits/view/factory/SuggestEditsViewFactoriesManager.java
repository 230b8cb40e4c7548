package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.protocol.graphql.FieldTypesHelper;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSection;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSection$FieldSections$Edges;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSections;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards$Edges;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldHolder;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsFieldHolderProvider;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsHeaderHolder;
import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsHeaderHolderProvider;
import com.facebook.crowdsourcing.suggestedits.helper.SuggestEditsSupportedFieldOptions;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Management class for the collection of {@link SuggestEditsViewFactory} allowing
 * inflating and binding of views and only view dependencies need to know of this
 */
@Singleton
public class SuggestEditsViewFactoriesManager {
  /**
   * Volatile so the double-checked read in getInstance sees a fully constructed instance.
   */
  private static volatile SuggestEditsViewFactoriesManager instance;

  private final SuggestEditsFieldHolderProvider fieldHolderProvider;
  private final SuggestEditsHeaderHolderProvider headerHolderProvider;

  /**
   * One factory per list view type, filled once in the constructor.
   */
  private Map<SuggestEditsListViewType, SuggestEditsViewFactory> viewFactories;

  private static SuggestEditsViewFactoriesManager createInstance(InjectorLike injector) {
    return new SuggestEditsViewFactoriesManager(
        STATICDI_MULTIBIND_PROVIDER$SuggestEditsViewFactory.getSet(injector),
        injector.getInstance(SuggestEditsFieldHolderProvider.class),
        injector.getInstance(SuggestEditsHeaderHolderProvider.class));
  }

  /**
   * Lazily creates the singleton inside the singleton scope, restoring the
   * previous scope state afterwards
   */
  public static SuggestEditsViewFactoriesManager getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (SuggestEditsViewFactoriesManager.class) {
        // With a null injector and no instance yet, this returns null rather than creating one.
        if (instance == null && injector != null) {
          // The current scope state is saved and restored in finally, so a failed creation still
          // leaves the caller's scopes unchanged.
          ScopeSet scopeSet = ScopeSet.getInstance();
          byte savedScopes = scopeSet.saveState();
          try {
            InjectorThreadStack threadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Built from the application injector inside the singleton scope, so its
              // dependencies are not tied to the caller's scope.
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(threadStack);
            }
          } finally {
            scopeSet.restoreState(savedScopes);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public SuggestEditsViewFactoriesManager(
      Set<SuggestEditsViewFactory> viewFactories,
      SuggestEditsFieldHolderProvider fieldHolderProvider,
      SuggestEditsHeaderHolderProvider headerHolderProvider) {
    registerFactories(viewFactories);
    this.fieldHolderProvider = fieldHolderProvider;
    this.headerHolderProvider = headerHolderProvider;
  }

  /**
   * Creates a view of the given type using the previously registered view factories
   *
   * @param parentView the view that the created view will attach itself to (if and when)
   *                   it's added to the layout
   * @param viewType   the type of view to be created
   * @return created view
   */
  private View createViewForType(ViewGroup parentView, SuggestEditsListViewType viewType) {
    // Every requested type must have a registered factory, otherwise IllegalArgumentException.
    if (viewFactories.get(viewType) != null) {
      return viewFactories.get(viewType).createView(parentView);
    } else {
      throw new IllegalArgumentException("No view factory defined for view type: " + viewType);
    }
  }

  /**
   * Populates the given view using the data holder

   * @param view           the view to be filled in
   * @param model          the data holder to fill in the view
   * @param viewType       the type of view to be filled in
   * @param changeListener fires an event with the field change that results from the user typing
   * @param hostFragment   used to attach listeners that launch new views/fragments
   */
  public final void bindViewWithInput(View view,
                                      Object model,
                                      SuggestEditsListViewType viewType,
                                      SuggestEditsFieldChangedListener changeListener,
                                      @Nullable SuggestEditsInputType inputType,
                                      @Nullable Fragment hostFragment) {
    if (viewFactories.get(viewType) != null) {
      // Raw factory call: the model must match the factory's model type, or the factory's bound
      // method throws ClassCastException at runtime.
      viewFactories.get(viewType).bindViewForInput(view, model, changeListener,
          inputType, hostFragment);
    } else {
      throw new IllegalArgumentException("No view factory defined for view type: " + viewType);
    }
  }

  /**
   * Populates the given view using the data holder
   */
  public final void bindView(View view,
                             Object model,
                             SuggestEditsListViewType viewType,
                             SuggestEditsFieldChangedListener changedListener) {
    if (viewFactories.get(viewType) != null) {
      viewFactories.get(viewType).bindView(view, model, changedListener);
    } else {
      throw new IllegalArgumentException("No view factory defined for view type: " + viewType);
    }
  }

  /**
   * Adds the page header to the given layout
   *
   * @param layout       the layout where the view is to be added
   * @param currentValue the current value of the page header
   */
  public final SuggestEditsHeaderHolder addPageHeader(
      Fragment hostFragment, LinearLayout layout,
      SuggestEditsInterfaces$SuggestEditsHeader currentValue) {
    SuggestEditsListViewType viewType = SuggestEditsListViewType.PAGE_HEADER;
    View view = createViewForType(layout, viewType);
    SuggestEditsHeaderHolder headerHolder = headerHolderProvider.get(
        hostFragment, view, currentValue);
    // The header takes no listener or input type; the header holder is passed as the model.
    bindViewWithInput(view, headerHolder, viewType, null, null, hostFragment);
    // Index 0 puts the header above anything already in the layout.
    layout.addView(view, 0);
    return headerHolder;
  }

  /**
   * Adds all the fields in the given sections to the layout
   *
   * @param layout   the layout where fields are to be added
   * @param sections the sections of the fields
   * @return the holders of the fields added to the layout
   */
  public final ImmutableList<SuggestEditsFieldHolder> addSectionsToLayout(
      Fragment hostFragment, LinearLayout layout,
      SuggestEditsInterfaces$SuggestEditsSections sections) {
    // A missing card list adds no views and returns an empty list.
    if (sections.getCrowdsourcingSuggestEditsCards() == null) {
      return ImmutableList.of();
    }
    ImmutableList.Builder<SuggestEditsFieldHolder> allFieldHoldersBuilder =
        ImmutableList.builder();
    for (SuggestEditsInterfaces$SuggestEditsSections$CrowdsourcingSuggestEditsCards$Edges edge
        : sections.getCrowdsourcingSuggestEditsCards().getEdges()) {
      SuggestEditsInterfaces$SuggestEditsSection section = edge.getNode();
      // Sections without a node or field sections are skipped and get no title.
      if ((section != null) && (section.getFieldSections() != null)) {
        // Number of fields this section actually added, used to place its title.
        int count = 0;
        for (SuggestEditsInterfaces$SuggestEditsSection$FieldSections$Edges fieldSection
            : section.getFieldSections().getEdges()) {
          // Fields with a null node, unsupported type or unsupported selected option are skipped
          // and not counted.
          if ((fieldSection.getNode() != null)
              && FieldTypesHelper.isSupportedFieldType(fieldSection.getNode())
              && SuggestEditsSupportedFieldOptions.isSupported(
                  fieldSection.getNode().getSelectedOption())) {
            SuggestEditsListViewType viewType =
                FieldTypesHelper.getListViewType(fieldSection.getNode());
            SuggestEditsInputType inputType = FieldTypesHelper.getInputType(fieldSection.getNode());
            View view = createViewForType(layout, viewType);
            SuggestEditsFieldHolder holder = fieldHolderProvider.get(hostFragment,
                fieldSection.getNode(), inputType, view, viewType);
            // The field holder itself serves as the change listener for its view.
            bindViewWithInput(view, fieldSection.getNode(), viewType, holder, inputType,
                hostFragment);
            layout.addView(view);
            allFieldHoldersBuilder.add(holder);
            count++;
          }
        }
        // A title is added only if the section contributed at least one field.
        if (count > 0) {
          View sectionTitle = createViewForType(layout, SuggestEditsListViewType.SECTION_TITLE);
          bindViewWithInput(sectionTitle, section.getName(),
              SuggestEditsListViewType.SECTION_TITLE, null, null, null);
          // Inserted directly above this section's fields. Example: with 5 children before the
          // section and 3 fields added, the child count is 8, so the title goes in at index 5.
          layout.addView(sectionTitle, layout.getChildCount() - count);
        }
      }
    }
    return allFieldHoldersBuilder.build();
  }

  /**
   * Simply load the given factories to a map for quick retrieval later on.
   */
  private void registerFactories(Set<SuggestEditsViewFactory> factories) {
    viewFactories = Maps.newHashMap();
    for (SuggestEditsViewFactory viewFactory : factories) {
      // A later factory with the same list view type replaces an earlier one, so the winner
      // depends on set iteration order.
      viewFactories.put(viewFactory.getListViewType(), viewFactory);
    }
  }
}
