package com.facebook.groups.treehouse.memberlist;

import android.support.v4.app.Fragment;

import com.facebook.base.activity.FragmentHostActivity;

/**
 * A group's member list. Extras: "group_feed_id" (the group) and "is_viewer_admin".
 */
public class GroupMemberListActivity extends FragmentHostActivity {
    @Override
    protected Fragment createFragment() {
        return new GroupMemberListFragment();
    }
}
