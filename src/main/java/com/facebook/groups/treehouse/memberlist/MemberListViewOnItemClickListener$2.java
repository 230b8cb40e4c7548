package com.facebook.groups.treehouse.memberlist;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.R;
import com.facebook.groups.treehouse.memberlist.protocol.GroupMemberListQueries;

/**
 * Remove member: asks first, then removes the member from the group.
 */
final class MemberListViewOnItemClickListener$2 extends MemberListViewOnItemClickListener$MemberMutation {
    private final Context context;
    private final String memberName;

    MemberListViewOnItemClickListener$2(MemberListViewOnItemClickListener listener, Context context, String memberId, String memberName) {
        super(listener, GroupMemberListQueries.REMOVE_MEMBER, memberId);
        this.context = context;
        this.memberName = memberName;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ask(context, R.string.remove_member_question, R.string.remove_member_link, memberName);
        return true;
    }
}
