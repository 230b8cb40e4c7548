package com.facebook.photos.creativeediting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * Shows a photo with a crop button over its top corner, hidden until a CropablePhotoViewController
 * binds it. The listener hears what editing does to the photo.
 */
public class CropablePhotoView extends FrameLayout {
    final ImageView photoView;
    final Button cropButton;
    @Nullable
    private Listener listener;

    /**
     * What the screen holding the photo hears: the photo first shown, an enhance shown, a crop box.
     */
    public interface Listener {
        void onFirstPhotoBitmapLoaded();

        void onPhotoAutoEnhanced();

        /** The box in fractions of the photo (0 to 1). */
        void onCropBoxChanged(RectF cropBox);
    }

    public CropablePhotoView(Context context) {
        this(context, null);
    }

    public CropablePhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        photoView = new ImageView(context);
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropButton = new Button(context);
        cropButton.setText(R.string.photo_crop);
        cropButton.setVisibility(INVISIBLE);
        addView(cropButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * Shows the bitmap: the photo as loaded, or the result of an enhance when enhanced.
     */
    public void setPhoto(Bitmap bitmap, boolean enhanced) {
        photoView.setImageBitmap(bitmap);
        if (listener != null) {
            if (enhanced) {
                listener.onPhotoAutoEnhanced();
            } else {
                listener.onFirstPhotoBitmapLoaded();
            }
        }
    }

    public void setCropButtonVisibility(int visibility) {
        cropButton.setVisibility(visibility);
    }

    public void setCropOnClickListener(@Nullable OnClickListener onClickListener) {
        cropButton.setOnClickListener(onClickListener);
    }

    void onCropBoxChanged(RectF cropBox) {
        if (listener != null) {
            listener.onCropBoxChanged(cropBox);
        }
    }
}
