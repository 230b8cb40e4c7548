/*
 * A horizontal row with a square profile picture, next to a vertical column of author, body and
 * position text. Setters let a binder fill each part, size the text, limit the body's lines and
 * control picture clicks.
 */
package com.facebook.feed.rows.sections.comments;

import android.content.Context;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

/**
 * A comment row: the author's picture, then the author, the body and the position text.
 */
public class InlineCommentView extends LinearLayout {
    private final ImageView profilePicture;
    private final TextView author;
    private final TextView body;
    private final TextView position;

    public InlineCommentView(Context context) {
        super(context);
        // Width and height both come from this one dimension, so the picture is square.
        int size = getResources().getDimensionPixelSize(R.dimen.feed_profile_picture_size);
        profilePicture = new ImageView(context);
        // Set as the background, so it shows wherever no image covers it.
        profilePicture.setBackgroundResource(R.drawable.feed_face_placeholder);
        addView(profilePicture, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        // Vertical, unlike this view itself, which keeps LinearLayout's default horizontal
        // orientation.
        texts.setOrientation(VERTICAL);
        author = new TextView(context);
        // Lets link spans in the author text respond to taps.
        author.setMovementMethod(LinkMovementMethod.getInstance());
        body = new TextView(context);
        // The body gets the same movement method, so its links respond to taps too. The position
        // text gets none.
        body.setMovementMethod(LinkMovementMethod.getInstance());
        position = new TextView(context);
        texts.addView(author);
        texts.addView(body);
        texts.addView(position);
        addView(texts);
    }

    /** In sp. */
    public void setFontSize(int fontSize) {
        author.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        body.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        position.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }

    public void setAuthorText(CharSequence text) {
        author.setText(text);
    }

    public void setBodyText(CharSequence text) {
        body.setText(text);
    }

    public void setPositionText(CharSequence text) {
        position.setText(text);
    }

    public void setMaxLines(int maxLines) {
        // Only the body is limited. The author and position texts are not.
        body.setMaxLines(maxLines);
    }

    public View getBodyView() {
        // Returns the body TextView itself, so callers can attach listeners or measure it.
        return body;
    }

    public void setProfilePictureUri(Uri uri) {
        // A null URI leaves only the placeholder background showing.
        profilePicture.setImageURI(uri);
    }

    public void setProfilePictureClickListener(View.OnClickListener listener) {
        profilePicture.setOnClickListener(listener);
    }

    public void disableProfilePictureClick() {
        // The platform's setOnClickListener makes the view clickable even when given null, so this
        // must come before the call below.
        profilePicture.setOnClickListener(null);
        // Done last, so the picture ends up not clickable.
        profilePicture.setClickable(false);
    }
}
