/*
 * Shows a group's member list that is fed by one of two sources: a paged loader that adds members
 * as the user scrolls near the end, and a typeahead controller that searches as the user types.
 * Both sources report through listeners into updateMemberList and setLoadingVisible, which compare
 * the source with the isSearching flag, so only the active mode changes the shared adapter.
 * onCreate must run first to inject fields, read the group id and admin flag and wire the
 * typeahead; onViewCreated then builds the loader, the list and the search bar. Item clicks go
 * through a listener whose delegate refreshes the active source after a member changes, and which
 * is detached in onDestroyView.
 */
package com.facebook.groups.treehouse.memberlist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsFragment;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.groups.treehouse.memberlist.search.GroupMemberResult;
import com.facebook.groups.treehouse.memberlist.search.GroupMemberTypeaheadController;
import com.facebook.groups.treehouse.memberlist.search.GroupMemberTypeaheadControllerProvider;
import com.facebook.groups.widget.membersbar.MembersBarView;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.widget.listview.BetterListView;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class GroupMemberListFragment extends FbFragment implements AnalyticsFragment {
  private static final Class<?> TAG = GroupMemberListFragment.class;

  @Inject Resources resources;
  @Inject GroupMemberListAdapter adapter;
  @Inject SecureContextHelper secureContextHelper;
  @Inject MemberListViewOnItemClickListenerProvider itemClickListenerProvider;
  @Inject GroupMemberTypeaheadControllerProvider typeaheadControllerProvider;
  @Inject GroupMembersPagedListLoaderProvider pagedListLoaderProvider;
  @Inject GraphQLQueryExecutor graphQLQueryExecutor;
  @DefaultExecutorService @Inject ExecutorService executorService;
  @Inject AndroidThreadUtil threadUtil;

  /**
   * Built in setUpListView, so it stays null until onViewCreated; scrolling, search text and
   * refresh all call it.
   */
  GroupMembersPagedListLoader pagedListLoader;

  private String groupFeedId;
  private boolean isViewerAdmin;

  /**
   * Starts empty, so the fragment opens in paging mode; handleSearchText treats an empty query as
   * not searching.
   */
  String searchQuery = "";
  private GroupMemberTypeaheadController typeaheadController;

  /**
   * True while the typeahead owns the list; callbacks from the other source are dropped while it
   * differs.
   */
  boolean isSearching = false;

  private MemberListViewOnItemClickListener itemClickListener;
  private MemberListViewOnItemClickListener$MemberListViewListenerDelegate itemClickListenerDelegate;

  private ImageButton searchBackButton;
  ImageButton searchClearButton;
  EditText searchEditText;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before the providers are used below, since it fills every @Inject field.
    injectMe(this);

    // Needs an arguments bundle: without one this throws, and a missing key gives null here and
    // false below.
    groupFeedId = getArguments().getString("group_feed_id");
    isViewerAdmin = getArguments().getBoolean("is_viewer_admin");

    typeaheadController = typeaheadControllerProvider.get(groupFeedId);
    typeaheadController.setOnSearchResultsListener(new GroupMemberTypeaheadController.OnSearchResultsListener() {
      @Override
      public void onSearchResults(ImmutableList<GroupMemberResult> members) {
        // Marked as typeahead output, so these results are ignored once the user has left search
        // mode.
        updateMemberList(members, true);
      }
    });

    typeaheadController.setOnLoadingStartedListener(new GroupMemberTypeaheadController.OnLoadingStartedListener() {
      @Override
      public void onLoadingStarted() {
        setLoadingVisible(true, true);
      }
    });
  }

  /**
   * Inflated without attaching, since the fragment manager adds the returned view to the container
   * itself.
   */
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.member_list_fragment, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs before the search bar is set up, so pagedListLoader exists before any text change
    // reaches handleSearchText.
    setUpListView();
    setUpSearchBar();
  }

  @Override
  public final void onDestroyView() {
    // Detaches the delegate set in setUpListView so the click listener no longer calls refresh or
    // reads the adapter once this view is gone.
    itemClickListener.clearDelegate(itemClickListenerDelegate);
    super.onDestroyView();
  }

  private void setUpListView() {
    BetterListView listView = (BetterListView) findViewById(R.id.member_list_view);

    pagedListLoader = pagedListLoaderProvider.get(
      groupFeedId, MembersBarView.getMemberCount(resources), loaderListener);

    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
      }
      @Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (shouldLoadMore(firstVisibleItem, visibleItemCount, totalItemCount)) {
          // Passed as a paging update, so the spinner only appears when not searching.
          setLoadingVisible(true, false);
          pagedListLoader.loadNextPage();
        }
      }
    });

    listView.setAdapter(adapter);

    itemClickListener = itemClickListenerProvider.get(
      groupFeedId, isViewerAdmin);
    // Gives the click listener a way to read the clicked row and to reload the list after an
    // action changes a member.
    itemClickListenerDelegate = new MemberListViewOnItemClickListener$MemberListViewListenerDelegate() {
      public final void onMemberChanged() {
        refresh();
      }

      public final GroupMemberResult getMemberResult(int position) {
        return adapter.getItem(position);
      }
    };

    itemClickListener.setDelegate(itemClickListenerDelegate);
    listView.setOnItemClickListener(itemClickListener);
  }

  /**
   * A field initializer, so it exists from construction and is ready when setUpListView passes it
   * to the loader provider.
   */
  private final GroupMembersPagedListLoader.GroupMemberListLoaderListener loaderListener =
    new GroupMembersPagedListLoader.GroupMemberListLoaderListener() {
      @Override
      public void onMembersLoaded(ImmutableList<GroupMemberResult> members) {
        updateMemberList(members, false);
      }

      @Override
      public void onLoadingChanged(boolean isLoading) {
        setLoadingVisible(isLoading, false);
      }
    };

  private void setUpSearchBar() {
    searchClearButton = (ImageButton) findViewById(R.id.groups_search_clear_button);
    searchBackButton = (ImageButton) findViewById(R.id.groups_search_back_button);
    searchEditText = (EditText) findViewById(R.id.groups_search_edit_text);

    searchEditText.setHint(resources.getString(R.string.group_member_search_hint));

    PorterDuffColorFilter filter = new PorterDuffColorFilter(
        resources.getColor(R.color.groups_light_gray_color),
        PorterDuff.Mode.SRC_ATOP);
    // mutate gives this drawable its own state, so the gray filter does not tint other users of
    // the same icon resource.
    Drawable closeIcon = resources.getDrawable(R.drawable.treehouse_close).mutate();
    closeIcon.setColorFilter(filter);
    searchClearButton.setImageDrawable(closeIcon);

    searchClearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Setting empty text fires the TextWatcher, which clears searchQuery and switches back to
        // paging mode.
        searchEditText.setText("");
      }
    });

    searchBackButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getFragmentManager().popBackStackImmediate();
      }
    });

    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
      }

      @Override
      public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Keeps searchQuery in step with the field before afterTextChanged reads it in
        // handleSearchText.
        final String newSearchQuery = s.toString();
        if (!newSearchQuery.equals(searchQuery)) {
          searchQuery = newSearchQuery;
        }
      }

      @Override
      public void afterTextChanged(final Editable s) {
        handleSearchText(s);
      }
    });
  }

  /**
   * Chooses the mode from searchQuery, not from the Editable. Typing "a" sets isSearching, resets
   * the loader and searches for "a"; deleting it cancels any pending search and calls loadNextPage
   * on the loader that was reset on entering search.
   */
  private void handleSearchText(Editable query) {
    if (searchQuery.equals("")) {
      isSearching = false;
      typeaheadController.cancelPendingSearch();
      pagedListLoader.loadNextPage();
    } else {
      isSearching = true;
      pagedListLoader.reset();
      searchMembers(query);
    }
  }

  private void searchMembers(CharSequence query) {
    typeaheadController.search(query.toString());
  }

  // Results are only shown if they come from the source matching the current mode.
  private void updateMemberList(ImmutableList<GroupMemberResult> members, boolean isTypeaheadResult) {
    if (isTypeaheadResult != isSearching) {
      return;
    }

    adapter.setMembers(members);
  }

  /**
   * Uses the same source check, so a late loading signal from the inactive source cannot toggle
   * the spinner.
   */
  private void setLoadingVisible(boolean loading, boolean isTypeaheadResult) {
    if (isTypeaheadResult != isSearching) {
      return;
    }
    adapter.setLoading(loading);
  }

  /**
   * Called by the click delegate after a member change and reloads whichever source is active.
   * Search mode clears old results and cancels pending work before searching again for the same
   * query; paging mode resets before loading so the list is fetched again from the loader's start.
   */
  final void refresh() {
    if (isSearching) {
      typeaheadController.clearResults();
      typeaheadController.cancelPendingSearch();
      searchMembers(searchQuery);
    } else {
      pagedListLoader.reset();
      pagedListLoader.loadNextPage();
    }
  }

  // Load more once the visible items come within three rows of the end.
  private boolean shouldLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // With 10 first, 8 visible and 20 total, 10 + 8 + 3 = 21 > 20 loads more; with 21 total it
    // does not. An empty adapter never starts a load from scrolling.
    return !adapter.isEmpty() &&
           visibleItemCount > 0 &&
           totalItemCount > 0 &&
           firstVisibleItem + visibleItemCount + 3 > totalItemCount;
  }

  @Override
  public final AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.MODULE_GROUP_MEMBERS_LIST;
  }

  /**
   * Uses the component's own context to find the injector for injectFields.
   */
  private static <T extends InjectableComponentWithContext> void injectMe(T component) {
    injectFields(component, component.getContext());
  }

  private static void injectFields(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    GroupMemberListFragment fragment = (GroupMemberListFragment) instance;
    fragment.resources = ResourcesMethodAutoProvider.getInstance(injector);
    fragment.adapter = GroupMemberListAdapter.getInstance(injector);
    fragment.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
    fragment.itemClickListenerProvider = injector.getInstance(MemberListViewOnItemClickListenerProvider.class);
    fragment.typeaheadControllerProvider = injector.getInstance(GroupMemberTypeaheadControllerProvider.class);
    fragment.pagedListLoaderProvider = injector.getInstance(GroupMembersPagedListLoaderProvider.class);
    fragment.graphQLQueryExecutor = GraphQLQueryExecutor.getInstance(injector);
    fragment.executorService = ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector);
    fragment.threadUtil = (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector);
  }
}
