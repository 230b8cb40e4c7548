package com.facebook.groups.treehouse.memberlist;

import android.content.Context;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.groups.treehouse.memberlist.protocol.GroupMemberListQueries;
import com.facebook.groups.treehouse.memberlist.search.GroupMemberResult;
import com.facebook.inject.Assisted;
import com.facebook.ui.toaster.Toaster;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class MemberListViewOnItemClickListener implements AdapterView.OnItemClickListener {
    final Resources resources;
    final String loggedInUserId;
    final ExecutorService uiThreadExecutor;
    final GraphQLQueryExecutor graphQLQueryExecutor;
    final String groupId;
    final UriIntentMapper uriIntentMapper;
    final SecureContextHelper secureContextHelper;
    final Toaster toaster;
    /**
     * Source of the member data for each row; it is null until setDelegate is called or after
     * clearDelegate, and taps are then ignored.
     */
    MemberListViewOnItemClickListener$MemberListViewListenerDelegate delegate;
    /**
     * Unboxed when the menu is built, so it must be non-null by then.
     */
    private final Boolean viewerIsAdmin;

    @Inject
    public MemberListViewOnItemClickListener(Resources resources, @LoggedInUserId String loggedInUserId, @ForUiThread ExecutorService uiThreadExecutor, GraphQLQueryExecutor graphQLQueryExecutor, @Assisted String groupId, @Assisted Boolean viewerIsAdmin, UriIntentMapper uriIntentMapper, SecureContextHelper secureContextHelper, Toaster toaster) {
        this.resources = resources;
        this.loggedInUserId = loggedInUserId;
        this.uiThreadExecutor = uiThreadExecutor;
        this.graphQLQueryExecutor = graphQLQueryExecutor;
        this.groupId = groupId;
        this.viewerIsAdmin = viewerIsAdmin;
        this.uriIntentMapper = uriIntentMapper;
        this.secureContextHelper = secureContextHelper;
        this.toaster = toaster;
    }

    public final void setDelegate(MemberListViewOnItemClickListener$MemberListViewListenerDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Clears only when the caller passes the current delegate, so a late clear from an old owner
     * does not drop a newer delegate.
     */
    public final void clearDelegate(MemberListViewOnItemClickListener$MemberListViewListenerDelegate delegate) {
        if (this.delegate == delegate) {
            this.delegate = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Without a delegate, or when it has no result for this position, the tap shows nothing.
        GroupMemberResult result = this.delegate != null ? this.delegate.getMemberResult(position) : null;
        if (result != null) {
            String memberId = result.getMember().getId();
            String memberName = result.getMember().getName();
            PopoverMenuWindow menuWindow = new PopoverMenuWindow(view.getContext());
            PopoverMenu menu = menuWindow.getMenu();
            // Anchor the menu to the options button when the row has one
            View optionsButton = view.findViewById(R.id.member_options_button);
            if (optionsButton != null) {
                menuWindow.setAnchorView(optionsButton);
            } else {
                menuWindow.setAnchorView(view);
            }
            // Timeline comes first and messaging last for every viewer; the admin-only items go
            // between them.
            menu.addItem(this.resources.getString(R.string.view_timeline_link)).setOnMenuItemClickListener(createViewTimelineListener(memberId, view.getContext()));
            // Only an admin viewer gets role and membership actions.
            if (this.viewerIsAdmin) {
                // Exactly one of the two role items is shown: an admin member can be demoted and
                // any other member promoted.
                if (result.isAdmin()) {
                    menu.addItem(this.resources.getString(R.string.remove_admin_link)).setOnMenuItemClickListener(createRemoveAdminListener(memberId));
                } else {
                    menu.addItem(this.resources.getString(R.string.make_admin_link)).setOnMenuItemClickListener(createMakeAdminListener(memberId));
                }
                // Viewers do not get remove or block items for their own row, since the member id
                // is compared with the logged-in user id.
                if (!this.loggedInUserId.equals(memberId)) {
                    menu.addItem(this.resources.getString(R.string.remove_member_link)).setOnMenuItemClickListener(createRemoveMemberListener(memberId, memberName, view.getContext()));
                }
                if (!this.loggedInUserId.equals(memberId)) {
                    menu.addItem(this.resources.getString(R.string.block_member_link)).setOnMenuItemClickListener(createBlockMemberListener(memberId, memberName, view.getContext()));
                }
            }
            menu.addItem(this.resources.getString(R.string.send_message_link)).setOnMenuItemClickListener(createSendMessageListener(memberId, view.getContext()));
            menuWindow.show();
        }
    }

    /**
     * Each factory captures the member id, and the context where needed, for one menu item.
     */
    private MenuItem.OnMenuItemClickListener createViewTimelineListener(String memberId, Context context) {
        return new ViewTimelineClickListener(this, context, memberId);
    }

    private MenuItem.OnMenuItemClickListener createRemoveAdminListener(String memberId) {
        return new RemoveAdminMutation(this, memberId);
    }

    private MenuItem.OnMenuItemClickListener createRemoveMemberListener(String memberId, String memberName, Context context) {
        return new RemoveMemberMutation(this, context, memberId, memberName);
    }

    private MenuItem.OnMenuItemClickListener createMakeAdminListener(String memberId) {
        return new MakeAdminMutation(this, memberId);
    }

    private MenuItem.OnMenuItemClickListener createBlockMemberListener(String memberId, String memberName, Context context) {
        return new BlockMemberMutation(this, context, memberId, memberName);
    }

    private MenuItem.OnMenuItemClickListener createSendMessageListener(String memberId, Context context) {
        return new SendMessageClickListener(this, context, memberId);
    }

    /**
     * Block member: asks first, then removes the member from the group for good.
     */
    static final class BlockMemberMutation extends MemberListViewOnItemClickListener$MemberMutation {
        /**
         * Context taken from the tapped row view, passed to ask along with the strings.
         */
        private final Context context;
        /**
         * Name shown with the block question string.
         */
        private final String memberName;

        /**
         * The BLOCK_MEMBER query and member id are handed to the base class, which owns the
         * mutation.
         */
        BlockMemberMutation(MemberListViewOnItemClickListener listener, Context context, String memberId, String memberName) {
            super(listener, GroupMemberListQueries.BLOCK_MEMBER, memberId);
            this.context = context;
            this.memberName = memberName;
        }

        /**
         * Instead of acting here, it passes the question string, the confirm-label string and the
         * member name to the base class's ask; returning true marks the click as consumed.
         */
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            ask(context, R.string.block_member_question, R.string.block_member_link, memberName);
            return true;
        }
    }

    /**
     * Remove member: asks first, then removes the member from the group.
     */
    static final class RemoveMemberMutation extends MemberListViewOnItemClickListener$MemberMutation {
        private final Context context;
        private final String memberName;

        /**
         * Same shape as the block action but with the REMOVE_MEMBER query and its own strings.
         */
        RemoveMemberMutation(MemberListViewOnItemClickListener listener, Context context, String memberId, String memberName) {
            super(listener, GroupMemberListQueries.REMOVE_MEMBER, memberId);
            this.context = context;
            this.memberName = memberName;
        }

        /**
         * Goes through ask with the remove question, like the block action; returns true so the
         * click counts as handled.
         */
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            ask(context, R.string.remove_member_question, R.string.remove_member_link, memberName);
            return true;
        }
    }

    /**
     * Make admin: makes the member an admin of the group.
     */
    static final class MakeAdminMutation extends MemberListViewOnItemClickListener$MemberMutation {
        /**
         * Does not override onMenuItemClick, so a click is handled entirely by the base class with
         * the MAKE_ADMIN query.
         */
        MakeAdminMutation(MemberListViewOnItemClickListener listener, String memberId) {
            super(listener, GroupMemberListQueries.MAKE_ADMIN, memberId);
        }
    }

    /**
     * Remove admin: takes the admin role from the member.
     */
    static final class RemoveAdminMutation extends MemberListViewOnItemClickListener$MemberMutation {
        /**
         * Like MakeAdminMutation, it relies on the base class's click handling, here with the
         * REMOVE_ADMIN query.
         */
        RemoveAdminMutation(MemberListViewOnItemClickListener listener, String memberId) {
            super(listener, GroupMemberListQueries.REMOVE_ADMIN, memberId);
        }
    }

    /**
     * Send message: opens a conversation with the member.
     */
    static final class SendMessageClickListener implements MenuItem.OnMenuItemClickListener {
        private final MemberListViewOnItemClickListener listener;
        private final Context context;
        private final String memberId;

        SendMessageClickListener(MemberListViewOnItemClickListener listener, Context context, String memberId) {
            this.listener = listener;
            this.context = context;
            this.memberId = memberId;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            listener.secureContextHelper.startInternalActivity(listener.uriIntentMapper.getIntentForUri("app://messaging/" + memberId), context);
            return true;
        }
    }

    /**
     * View timeline: opens the member's timeline.
     */
    static final class ViewTimelineClickListener implements MenuItem.OnMenuItemClickListener {
        private final MemberListViewOnItemClickListener listener;
        private final Context context;
        private final String memberId;

        ViewTimelineClickListener(MemberListViewOnItemClickListener listener, Context context, String memberId) {
            this.listener = listener;
            this.context = context;
            this.memberId = memberId;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            listener.secureContextHelper.startInternalActivity(listener.uriIntentMapper.getIntentForUri("app://profile/" + memberId), context);
            return true;
        }
    }
}
