/*
 * Supplies EditablePhotoViewController by passing the stored injector to its static getInstance on
 * each get call. Whether callers share one instance is therefore decided by getInstance.
 */
package com.facebook.photos.creativeediting;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public class Provider_EditablePhotoViewController__com_facebook_photos_creativeediting_EditablePhotoViewController__INJECTED_BY_TemplateInjector implements Provider<EditablePhotoViewController> {
    private final InjectorLike injectorLike;

    public Provider_EditablePhotoViewController__com_facebook_photos_creativeediting_EditablePhotoViewController__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
    }

    @Override
    public EditablePhotoViewController get() {
        return EditablePhotoViewController.getInstance(injectorLike);
    }
}
