package com.facebook.groups.treehouse.memberlist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.facebook.base.activity.FragmentHostActivity;

/**
 * A group's member list. Extras: "group_feed_id" (the group) and "is_viewer_admin".
 * The fragment is on the back stack: popping it (the search bar's back button, or back) closes the screen.
 */
public class GroupMemberListActivity extends FragmentHostActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            }
        });
    }

    @Override
    protected Fragment createFragment() {
        return new GroupMemberListFragment();
    }

    @Override
    protected void commit(FragmentTransaction transaction) {
        transaction.addToBackStack(null).commit();
        getSupportFragmentManager().executePendingTransactions();
    }
}
