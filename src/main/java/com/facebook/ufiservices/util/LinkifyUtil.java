package com.facebook.ufiservices.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.node.ArrayNode;

import javax.annotation.Nullable;

/**
 * Turns feedback texts into what a TextView shows: web links, profile names that open the
 * profile, and long texts cut with a see-more link.
 */
public class LinkifyUtil {
    private static final String TAG = "LinkifyUtil";
    private final Context context;

    LinkifyUtil(Context context) {
        this.context = context;
    }

    public static LinkifyUtil getInstance(InjectorLike injectorLike) {
        return new LinkifyUtil(injectorLike.getInstance(Context.class));
    }

    /**
     * The text with its web addresses made links when asked; null for a missing text.
     */
    @Nullable
    public Spannable linkifyText(@Nullable GraphQLTextWithEntities text, boolean linkifyWebUrls, @Nullable ArrayNode trackingCodes) {
        if (text == null || text.getText() == null) {
            return null;
        }
        SpannableString spannable = new SpannableString(text.getText());
        if (linkifyWebUrls) {
            Linkify.addLinks(spannable, Linkify.WEB_URLS);
        }
        return spannable;
    }

    public static CharSequence toDisplayText(@Nullable CharSequence text) {
        return text == null ? "" : text;
    }

    public static GraphQLProfile toLinkableEntity(GraphQLActor actor) {
        return actor.toProfile();
    }

    /**
     * The profile's name in the given color, opening the profile on tap; the click is logged
     * with the story's tracking codes.
     */
    public CharSequence linkifyProfileName(final GraphQLProfile profile, @Nullable final ArrayNode trackingCodes, int colorResId) {
        SpannableString name = new SpannableString(profile.getName() == null ? "" : profile.getName());
        final int color = ContextCompat.getColor(this.context, colorResId);
        name.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.i(TAG, "profile_name_click " + profile.getId() + " tracking=" + trackingCodes);
                openProfile(widget.getContext(), profile);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(color);
            }
        }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return name;
    }

    /**
     * The first maxLength characters, an ellipsis and the see-more label that runs the listener;
     * null when the text is no longer than maxLength.
     */
    @Nullable
    public Spannable truncateWithSeeMore(SpannableStringBuilder text, final View.OnClickListener seeMoreListener, int maxLength, String seeMoreLabel) {
        if (text.length() <= maxLength) {
            return null;
        }
        SpannableStringBuilder truncated = new SpannableStringBuilder(text, 0, maxLength);
        truncated.append("\u2026 ");
        int labelStart = truncated.length();
        truncated.append(seeMoreLabel);
        truncated.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                seeMoreListener.onClick(widget);
            }
        }, labelStart, truncated.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return truncated;
    }

    public static void openProfile(Context context, GraphQLProfile profile) {
        if (profile.getUrl() != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(profile.getUrl())));
        }
    }
}
