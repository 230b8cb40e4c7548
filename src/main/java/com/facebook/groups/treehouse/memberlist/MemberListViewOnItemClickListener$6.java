package com.facebook.groups.treehouse.memberlist;

import android.content.Context;
import android.view.MenuItem;

/**
 * View timeline: opens the member's timeline.
 */
final class MemberListViewOnItemClickListener$6 implements MenuItem.OnMenuItemClickListener {
    private final MemberListViewOnItemClickListener listener;
    private final Context context;
    private final String memberId;

    MemberListViewOnItemClickListener$6(MemberListViewOnItemClickListener listener, Context context, String memberId) {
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
