/*
 * A horizontal header with a square profile picture, sized by the feed's picture dimension, beside
 * a vertical column of title over subtitle. Callers fill it through the three setters, each of
 * which replaces what that part showed before.
 */
package com.facebook.feed.rows.sections.header.ui;

import android.content.Context;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * A story's header: the actor's picture, then a title whose names are links and a subtitle.
 */
public class AggregatedHashtagStoryHeaderView extends LinearLayout {
    private final ImageView profilePicture;
    private final TextView title;
    private final TextView subtitle;

    public AggregatedHashtagStoryHeaderView(Context context) {
        super(context);
        int size = getResources().getDimensionPixelSize(R.dimen.feed_profile_picture_size);
        profilePicture = new ImageView(context);
        profilePicture.setBackgroundResource(R.drawable.feed_face_placeholder);
        // The picture is fixed at size by size pixels, matching the faces in the facepile row.
        addView(profilePicture, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        // Without a link movement method, clickable spans in the title would show but not respond
        // to taps.
        title.setMovementMethod(LinkMovementMethod.getInstance());
        subtitle = new TextView(context);
        texts.addView(title);
        texts.addView(subtitle);
        addView(texts);
    }

    /**
     * The placeholder background stays behind whatever image the URI gives.
     */
    public void setProfilePictureUri(@Nullable Uri uri) {
        profilePicture.setImageURI(uri);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setSubtitle(CharSequence text) {
        subtitle.setText(text);
    }
}
