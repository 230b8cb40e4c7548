/*
 * Renders an immutable attachment list as rows keyed by media id, reusing each row's view across
 * binds and stopping a photo editor once its attachment is gone. Touch handlers never change the
 * list themselves. They record the tap position and a picked-up index, then report moves,
 * removals, face taps, edits and plain taps to the listener; only a later bind shows the result.
 * Handlers look up an attachment's current index by media id at event time, so they follow it
 * through reorders.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.creativeediting.CropablePhotoView;
import com.facebook.photos.creativeediting.CropablePhotoViewController;
import com.facebook.photos.creativeediting.EditablePhotoView;
import com.facebook.photos.creativeediting.EditablePhotoViewController;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The post's attachments, one under the other, each with a remove button: a photo in the photo
 * editor (enhance and crop), anything else as a plain image of its media item. A long press picks
 * an attachment up and a tap on another puts it there; a tap on a face tags it; any other tap is
 * a tap on the view. An attachment keeps its view, and its editing, while it stays attached.
 */
public class ComposerAttachmentsView extends LinearLayout {
    private AttachmentsViewEventListener listener;
    /**
     * The list from the last bind; the index lookups in every handler search it.
     */
    private ImmutableList<ComposerAttachment> attachments = ImmutableList.of();
    /**
     * Row views by media id, rebuilt on each bind so that only the bound attachments remain.
     */
    private final Map<Long, View> views = new HashMap<>();
    /**
     * Cleanup for each photo shown in the editor; plain image rows have no entry.
     */
    private final Map<Long, Runnable> editingStops = new HashMap<>();
    /**
     * The index of the attachment picked up by a long press, or -1; only bind resets it.
     */
    private int movingIndex = -1;
    /**
     * The last touch-up position as a fraction of the drawn photo, read by the click that follows.
     */
    private float tapX;
    private float tapY;

    public ComposerAttachmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A tap on the list's background, outside any row, counts as a tap on the view.
        setOnClickListener(v -> listener.onAttachmentsViewTapped());
    }

    public void setEventListener(AttachmentsViewEventListener listener) {
        this.listener = listener;
    }

    public void bind(ImmutableList<ComposerAttachment> attachments) {
        this.attachments = attachments;
        // Rows are detached first, because a reused view still attached here could not be added
        // again.
        removeAllViews();
        movingIndex = -1;
        Map<Long, View> kept = new HashMap<>();
        for (ComposerAttachment attachment : attachments) {
            long mediaId = attachment.getMediaItem().getMediaId();
            View view = views.containsKey(mediaId) ? views.get(mediaId) : createAttachmentView(attachment);
            // Clears the half transparency that a long press may have left.
            view.setAlpha(1f);
            kept.put(mediaId, view);
            addView(view);
        }
        // Compares the old keys with the kept ones, so a removed photo's editor is stopped once
        // and its cleanup dropped; for example, binding [A] after [A, B] stops B only.
        for (Long mediaId : views.keySet()) {
            if (!kept.containsKey(mediaId) && editingStops.containsKey(mediaId)) {
                editingStops.remove(mediaId).run();
            }
        }
        views.clear();
        views.putAll(kept);
    }

    /**
     * Linear search by media id; returns -1 when the id is not in the current list.
     */
    private int indexOf(long mediaId) {
        for (int i = 0; i < attachments.size(); i++) {
            if (attachments.get(i).getMediaItem().getMediaId() == mediaId) {
                return i;
            }
        }
        return -1;
    }

    private View createAttachmentView(ComposerAttachment attachment) {
        long mediaId = attachment.getMediaItem().getMediaId();
        // Only photos go to the editor; a video, or a photo that can't be decoded, falls back to a
        // plain image of its uri.
        View image = attachment.getMediaItem().getType() == MediaItem.Type.PHOTO ? createPhotoEditor(attachment) : null;
        if (image == null) {
            ImageView plainImage = new ImageView(getContext());
            plainImage.setAdjustViewBounds(true);
            plainImage.setImageURI(attachment.getMediaItem().getUri());
            image = plainImage;
        }
        image.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A face box is a fraction of the photo, drawn scaled and centred in its image view.
                ImageView photo = v instanceof ImageView ? (ImageView) v : (ImageView) ((ViewGroup) v).getChildAt(0);
                RectF drawn = new RectF();
                if (photo.getDrawable() != null) {
                    drawn.set(0, 0, photo.getDrawable().getIntrinsicWidth(), photo.getDrawable().getIntrinsicHeight());
                    photo.getImageMatrix().mapRect(drawn);
                    drawn.offset(photo.getLeft() + photo.getPaddingLeft(), photo.getTop() + photo.getPaddingTop());
                }
                // For example, a drawn photo spanning x 100 to 500 and a tap at x 300 gives tapX
                // 0.5, which is then compared with the face boxes.
                tapX = (event.getX() - drawn.left) / drawn.width();
                tapY = (event.getY() - drawn.top) / drawn.height();
            }
            // Returning false lets the same touch still raise the click and long-click handlers
            // below.
            return false;
        });
        image.setOnLongClickListener(v -> {
            movingIndex = indexOf(mediaId);
            v.setAlpha(0.5f);
            // Consuming the long press keeps that same press from also counting as a click.
            return true;
        });
        // The index is looked up again at click time, so a row moved by an earlier bind still
        // reports its current place.
        image.setOnClickListener(v -> onAttachmentClicked(attachments.get(indexOf(mediaId)), indexOf(mediaId)));
        Button remove = new Button(getContext());
        remove.setText(R.string.composer_remove_attachment);
        remove.setOnClickListener(v -> listener.onAttachmentRemoved(attachments.get(indexOf(mediaId))));
        // The remove button stands beside the image, clear of the photo editor's own buttons.
        LinearLayout frame = new LinearLayout(getContext());
        // A weight of 1 with zero width gives the image all the width the button leaves.
        frame.addView(image, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        frame.addView(remove, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        return frame;
    }

    /**
     * The photo in the photo editor, whose enhances and crops update the attachment; null when the
     * photo can't be read.
     */
    private View createPhotoEditor(ComposerAttachment attachment) {
        Bitmap bitmap;
        // The stream is closed either way; a missing file or denied access is treated like
        // undecodable data.
        try (InputStream in = getContext().getContentResolver().openInputStream(attachment.getMediaItem().getUri())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            return null;
        }
        long mediaId = attachment.getMediaItem().getMediaId();
        EditablePhotoView photoView = new EditablePhotoView(getContext());
        // Each photo gets its own editor and cropper, which are stopped together through
        // editingStops.
        EditablePhotoViewController editor = EditablePhotoViewController.getProvider(FbInjector.get(getContext())).get();
        CropablePhotoViewController cropper = CropablePhotoViewController.getProvider(FbInjector.get(getContext())).get();
        photoView.setListener(new CropablePhotoView.Listener() {
            @Override
            public void onFirstPhotoBitmapLoaded() {
                listener.onFirstPhotoBitmapLoaded();
            }

            @Override
            public void onPhotoAutoEnhanced() {
                listener.onPhotoAutoEnhanced();
                // The enhance value is read back from the editor and stored in a new copy of the
                // attachment at the photo's current index.
                listener.onAttachmentUpdated(indexOf(mediaId), attachments.get(indexOf(mediaId)).withAutoEnhanceValue(editor.getAppliedAutoEnhanceValue()));
            }

            @Override
            public void onCropBoxChanged(RectF cropBox) {
                listener.onAttachmentUpdated(indexOf(mediaId), attachments.get(indexOf(mediaId)).withCropBox(cropBox));
            }
        });
        ImmutableList.Builder<RectF> faces = ImmutableList.builder();
        for (FaceBox faceBox : attachment.getMediaItem().getFaceBoxes()) {
            faces.add(faceBox.box);
        }
        editor.startEditing(photoView, bitmap, faces.build());
        cropper.bindView(photoView, bitmap);
        // Run by bind when this photo is no longer attached.
        editingStops.put(mediaId, () -> {
            editor.stopEditing();
            cropper.unbindView();
        });
        return photoView;
    }

    private void onAttachmentClicked(ComposerAttachment attachment, int index) {
        // A picked-up attachment takes precedence, and any tapped row becomes its destination:
        // long-pressing row 0 and then tapping row 2 reports a move from 0 to 2.
        if (movingIndex >= 0) {
            listener.onAttachmentMoved(movingIndex, index);
            return;
        }
        // The first face box that holds the last tap fraction wins; if none does, the tap counts
        // as a plain tap on the view.
        for (FaceBox faceBox : attachment.getMediaItem().getFaceBoxes()) {
            if (faceBox.box.contains(tapX, tapY)) {
                listener.onFaceBoxTapped(attachment, faceBox);
                return;
            }
        }
        listener.onAttachmentsViewTapped();
    }
}
