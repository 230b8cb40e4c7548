package com.facebook.groups.treehouse.memberlist;

import android.content.Context;
import android.view.MenuItem;

/**
 * Send message: opens a conversation with the member.
 */
final class MemberListViewOnItemClickListener$5 implements MenuItem.OnMenuItemClickListener {
    private final MemberListViewOnItemClickListener listener;
    private final Context context;
    private final String memberId;

    MemberListViewOnItemClickListener$5(MemberListViewOnItemClickListener listener, Context context, String memberId) {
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
