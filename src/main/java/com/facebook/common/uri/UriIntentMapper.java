package com.facebook.common.uri;

import android.content.Intent;
import android.net.Uri;

import com.facebook.inject.InjectorLike;

/**
 * Maps the app's own links (app://...) to the intents that open them.
 */
public class UriIntentMapper {
    public static UriIntentMapper getInstance(InjectorLike injectorLike) {
        return new UriIntentMapper();
    }

    public Intent getIntentForUri(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }
}
