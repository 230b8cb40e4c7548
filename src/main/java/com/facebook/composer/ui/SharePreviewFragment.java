/*
 * create stores the link in the fragment's arguments; onCreateView shows the link's host and the
 * full link, and onViewCreated then tells the listener that the link was added. The notice is
 * skipped when saved state is being restored, so a recreated fragment does not announce the same
 * link again. setOnLinkAddedListener must be called before the view is first created.
 */
package com.facebook.composer.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;

/**
 * The preview of the link that the post shares: its site and address. Tells its listener once
 * the link is added to the post.
 */
public class SharePreviewFragment extends FbFragment {
    public static final String ARG_LINK = "link";

    public interface OnLinkAddedListener {
        void onLinkAdded();
    }

    private OnLinkAddedListener onLinkAddedListener;

    public static SharePreviewFragment create(String link) {
        SharePreviewFragment fragment = new SharePreviewFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_LINK, link);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setOnLinkAddedListener(OnLinkAddedListener onLinkAddedListener) {
        this.onLinkAddedListener = onLinkAddedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_preview, container, false);
        String link = getArguments().getString(ARG_LINK);
        ((TextView) view.findViewById(R.id.share_preview_site)).setText(Uri.parse(link).getHost());
        ((TextView) view.findViewById(R.id.share_preview_link)).setText(link);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            onLinkAddedListener.onLinkAdded();
        }
    }
}
