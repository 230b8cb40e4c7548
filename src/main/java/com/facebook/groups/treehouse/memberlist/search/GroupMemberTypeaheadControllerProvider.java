/*
 * Builds a typeahead controller for one group. The fetcher comes from the injected fetcher
 * provider, and the UI-thread executor comes from the injector.
 */
package com.facebook.groups.treehouse.memberlist.search;

import com.facebook.common.executors.UiThreadExecutorService;
import com.facebook.inject.InjectorLike;

public class GroupMemberTypeaheadControllerProvider {
    private final InjectorLike injector;

    public GroupMemberTypeaheadControllerProvider(InjectorLike injector) {
        this.injector = injector;
    }

    public GroupMemberTypeaheadController get(String groupId) {
        // Each call makes a new controller, so the answers one controller keeps are not seen by
        // another.
        return new GroupMemberTypeaheadController(
                injector.getInstance(GroupMemberTypeaheadFetcherProvider.class).get(groupId),
                UiThreadExecutorService.getInstance(injector));
    }
}
