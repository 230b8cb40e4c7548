package com.facebook.groups.treehouse.memberlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.groups.treehouse.memberlist.search.GroupMemberResult;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

/**
 * The member rows, then a loading row while members load. It opens loading, since the list asks
 * for its first page as soon as it shows that row.
 */
public class GroupMemberListAdapter extends BaseAdapter {
    private ImmutableList<GroupMemberResult> members = ImmutableList.of();
    private boolean isLoading = true;

    public static GroupMemberListAdapter getInstance(InjectorLike injectorLike) {
        return new GroupMemberListAdapter();
    }

    /**
     * Shows these members in place of the ones shown, without the loading row.
     */
    public void setMembers(ImmutableList<GroupMemberResult> members) {
        this.members = members;
        isLoading = false;
        notifyDataSetChanged();
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members.size() + (isLoading ? 1 : 0);
    }

    /**
     * The member at the position, or null for the loading row.
     */
    @Override
    public GroupMemberResult getItem(int position) {
        return position < members.size() ? members.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < members.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupMemberResult result = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    result != null ? R.layout.member_list_row : R.layout.member_list_loading_row, parent, false);
        }
        if (result != null) {
            ((TextView) convertView.findViewById(R.id.member_name)).setText(result.getMember().getName());
            convertView.findViewById(R.id.member_admin_label).setVisibility(result.isAdmin() ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }
}
