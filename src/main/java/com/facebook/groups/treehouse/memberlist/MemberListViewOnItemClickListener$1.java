package com.facebook.groups.treehouse.memberlist;

import android.content.Context;
import android.view.MenuItem;

import com.facebook.R;
import com.facebook.groups.treehouse.memberlist.protocol.GroupMemberListQueries;

/**
 * Block member: asks first, then removes the member from the group for good.
 */
final class MemberListViewOnItemClickListener$1 extends MemberListViewOnItemClickListener$MemberMutation {
    private final Context context;
    private final String memberName;

    MemberListViewOnItemClickListener$1(MemberListViewOnItemClickListener listener, Context context, String memberId, String memberName) {
        super(listener, GroupMemberListQueries.BLOCK_MEMBER, memberId);
        this.context = context;
        this.memberName = memberName;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ask(context, R.string.block_member_question, R.string.block_member_link, memberName);
        return true;
    }
}
