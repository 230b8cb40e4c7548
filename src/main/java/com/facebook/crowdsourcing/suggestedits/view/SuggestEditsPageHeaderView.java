package com.facebook.crowdsourcing.suggestedits.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;

/**
 * The page's photo with its name over it, and the camera button that suggests another photo.
 */
public class SuggestEditsPageHeaderView extends FrameLayout {
    private ImageView photo;
    private EditText pageName;
    private View cameraButton;

    public SuggestEditsPageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        photo = (ImageView) findViewById(R.id.suggest_edits_header_photo);
        pageName = (EditText) findViewById(R.id.suggest_edits_header_name);
        cameraButton = findViewById(R.id.suggest_edits_header_camera);
    }

    public void setPageName(String name) {
        pageName.setText(name);
    }

    public void setPageNameEditable(boolean editable) {
        pageName.setEnabled(editable);
    }

    /**
     * Shows the photo at the URI over the placeholder, which shows alone when there is none.
     */
    public void setPhoto(String uri) {
        photo.setImageURI(uri == null ? null : Uri.parse(uri));
    }

    public void setPhotoEditable(boolean editable) {
        cameraButton.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    public void setCameraButtonOnClickListener(OnClickListener listener) {
        cameraButton.setOnClickListener(listener);
    }
}
