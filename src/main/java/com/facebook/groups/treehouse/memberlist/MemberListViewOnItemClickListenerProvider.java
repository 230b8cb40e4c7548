/*
 * Builds a MemberListViewOnItemClickListener for one group: the caller gives the group id and
 * whether the viewer is an admin, and the rest comes from the injector. The logged-in user id
 * comes from the default shared preferences of the injected Context.
 */
package com.facebook.groups.treehouse.memberlist;

import android.content.Context;
import android.preference.PreferenceManager;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.executors.UiThreadExecutorService;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.toaster.Toaster;

public class MemberListViewOnItemClickListenerProvider {
    private final InjectorLike injector;

    public MemberListViewOnItemClickListenerProvider(InjectorLike injector) {
        this.injector = injector;
    }

    public MemberListViewOnItemClickListener get(String groupId, Boolean viewerIsAdmin) {
        // With FbInjector, asking for Context.class returns the top of the injector's thread
        // stack, so the preferences read belong to the Context being injected at that moment.
        Context context = injector.getInstance(Context.class);
        // Each call builds a new listener, so no state is shared between groups.
        return new MemberListViewOnItemClickListener(
                ResourcesMethodAutoProvider.getInstance(injector),
                PreferenceManager.getDefaultSharedPreferences(context).getString(LoggedInUserId.SETTING, ""),
                UiThreadExecutorService.getInstance(injector),
                GraphQLQueryExecutor.getInstance(injector),
                groupId,
                viewerIsAdmin,
                UriIntentMapper.getInstance(injector),
                DefaultSecureContextHelper.getInstance(injector),
                Toaster.getInstance(injector));
    }
}
