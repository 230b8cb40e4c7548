package com.facebook.groups.treehouse.memberlist;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import com.facebook.R;
import com.facebook.groups.treehouse.memberlist.protocol.GroupMemberListQueries;
import com.facebook.ui.toaster.ToastBuilder;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

/**
 * A popover entry that sends one mutation on the member to the server. Once the server has taken
 * it the list reloads through the delegate; a failure shows a toast.
 */
class MemberListViewOnItemClickListener$MemberMutation implements MenuItem.OnMenuItemClickListener, FutureCallback<Object> {
    final MemberListViewOnItemClickListener listener;
    private final String mutation;
    private final String memberId;

    MemberListViewOnItemClickListener$MemberMutation(MemberListViewOnItemClickListener listener, String mutation, String memberId) {
        this.listener = listener;
        this.mutation = mutation;
        this.memberId = memberId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        send();
        return true;
    }

    final void send() {
        Futures.addCallback(
                GroupMemberListQueries.mutateMember(listener.graphQLQueryExecutor, mutation, listener.groupId, memberId),
                this, listener.uiThreadExecutor);
    }

    /**
     * Sends the mutation once the viewer agrees to the question about the member.
     */
    final void ask(Context context, int questionResId, int actionResId, String memberName) {
        new AlertDialog.Builder(context)
                .setMessage(listener.resources.getString(questionResId, memberName))
                .setPositiveButton(actionResId, (dialog, which) -> send())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onSuccess(Object result) {
        if (listener.delegate != null) {
            listener.delegate.onMemberChanged();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        listener.toaster.show(new ToastBuilder(R.string.member_action_failed));
    }
}
