package com.facebook.groups.widget.membersbar;

import android.content.res.Resources;

import com.facebook.R;

/**
 * The bar of a group's members.
 */
public class MembersBarView {
    /**
     * How many members one fetch brings, which the member list also pages by.
     */
    public static int getMemberCount(Resources resources) {
        return resources.getInteger(R.integer.members_bar_member_count);
    }
}
