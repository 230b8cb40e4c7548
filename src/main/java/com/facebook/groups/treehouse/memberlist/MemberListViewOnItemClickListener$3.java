package com.facebook.groups.treehouse.memberlist;

import com.facebook.groups.treehouse.memberlist.protocol.GroupMemberListQueries;

/**
 * Make admin: makes the member an admin of the group.
 */
final class MemberListViewOnItemClickListener$3 extends MemberListViewOnItemClickListener$MemberMutation {
    MemberListViewOnItemClickListener$3(MemberListViewOnItemClickListener listener, String memberId) {
        super(listener, GroupMemberListQueries.MAKE_ADMIN, memberId);
    }
}
