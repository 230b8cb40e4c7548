package com.facebook.groups.treehouse.memberlist;

import com.facebook.groups.treehouse.memberlist.protocol.GroupMemberListQueries;

/**
 * Remove admin: takes the admin role from the member.
 */
final class MemberListViewOnItemClickListener$4 extends MemberListViewOnItemClickListener$MemberMutation {
    MemberListViewOnItemClickListener$4(MemberListViewOnItemClickListener listener, String memberId) {
        super(listener, GroupMemberListQueries.REMOVE_ADMIN, memberId);
    }
}
