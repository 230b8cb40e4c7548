/*
 * A horizontal bar whose left part takes the spare width and holds one square picture per face
 * URL, with the overflow button on the right. The button carries the id that the menu binder looks
 * up.
 */
package com.facebook.feed.rows.sections.header.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.R;
import com.google.common.collect.ImmutableList;

/**
 * A row of faces, then the story's overflow menu button.
 */
public class AggregatedHashtagFacepileHeaderView extends LinearLayout {
    private final LinearLayout faces;

    public AggregatedHashtagFacepileHeaderView(Context context) {
        super(context);
        faces = new LinearLayout(context);
        // Width 0 with weight 1 makes the faces row fill whatever width the menu button leaves.
        addView(faces, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView menuButton = new ImageView(context);
        menuButton.setId(R.id.feed_story_menu_button);
        menuButton.setImageResource(android.R.drawable.ic_menu_more);
        addView(menuButton);
    }

    public void setFaceUrls(ImmutableList<Uri> faceUrls) {
        // Clearing first makes each call replace the faces rather than append to them; an empty
        // list leaves no faces.
        faces.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.feed_profile_picture_size);
        for (Uri faceUrl : faceUrls) {
            ImageView face = new ImageView(getContext());
            face.setBackgroundResource(R.drawable.feed_face_placeholder);
            face.setImageURI(faceUrl);
            faces.addView(face, new LayoutParams(size, size));
        }
    }
}
