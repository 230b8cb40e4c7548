package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.photos.base.tagging.FaceBox;
import com.google.common.collect.ImmutableList;

/**
 * The post's attachments, one under the other, each a plain image of its media item with a
 * remove button. A long press picks an attachment up and a tap on another puts it there; a tap
 * on a face tags it; any other tap is a tap on the view.
 */
public class ComposerAttachmentsView extends LinearLayout {
    private AttachmentsViewEventListener listener;
    private int movingIndex = -1;
    private float tapX;
    private float tapY;

    public ComposerAttachmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnClickListener(v -> listener.onAttachmentsViewTapped());
    }

    public void setEventListener(AttachmentsViewEventListener listener) {
        this.listener = listener;
    }

    public void bind(ImmutableList<ComposerAttachment> attachments) {
        removeAllViews();
        movingIndex = -1;
        for (int i = 0; i < attachments.size(); i++) {
            addView(createAttachmentView(attachments.get(i), i));
        }
    }

    private View createAttachmentView(ComposerAttachment attachment, int index) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setImageURI(attachment.getMediaItem().getUri());
        image.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                tapX = event.getX() / v.getWidth();
                tapY = event.getY() / v.getHeight();
            }
            return false;
        });
        image.setOnLongClickListener(v -> {
            movingIndex = index;
            v.setAlpha(0.5f);
            return true;
        });
        image.setOnClickListener(v -> onAttachmentClicked(attachment, index));
        Button remove = new Button(getContext());
        remove.setText(R.string.composer_remove_attachment);
        remove.setOnClickListener(v -> listener.onAttachmentRemoved(attachment));
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(image, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        frame.addView(remove, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }

    private void onAttachmentClicked(ComposerAttachment attachment, int index) {
        if (movingIndex >= 0) {
            listener.onAttachmentMoved(movingIndex, index);
            return;
        }
        for (FaceBox faceBox : attachment.getMediaItem().getFaceBoxes()) {
            if (faceBox.box.contains(tapX, tapY)) {
                listener.onFaceBoxTapped(attachment, faceBox);
                return;
            }
        }
        listener.onAttachmentsViewTapped();
    }
}
