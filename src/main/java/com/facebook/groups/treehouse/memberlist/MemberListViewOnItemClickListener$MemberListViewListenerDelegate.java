package com.facebook.groups.treehouse.memberlist;

import com.facebook.groups.treehouse.memberlist.search.GroupMemberResult;

import javax.annotation.Nullable;

/**
 * What the item click listener asks of the list that it serves.
 */
public interface MemberListViewOnItemClickListener$MemberListViewListenerDelegate {
    /**
     * Reloads the list after a change to a member.
     */
    void onMemberChanged();

    /**
     * The member shown at the position, or null where no member is.
     */
    @Nullable
    GroupMemberResult getMemberResult(int position);
}
