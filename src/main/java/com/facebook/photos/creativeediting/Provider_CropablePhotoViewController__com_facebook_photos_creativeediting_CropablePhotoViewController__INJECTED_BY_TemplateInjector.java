/*
 * Supplies CropablePhotoViewController to the injector through its static getInstance, which takes
 * no injector, so the stored injector goes unused here.
 */
package com.facebook.photos.creativeediting;

import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public class Provider_CropablePhotoViewController__com_facebook_photos_creativeediting_CropablePhotoViewController__INJECTED_BY_TemplateInjector implements Provider<CropablePhotoViewController> {
    private final InjectorLike injectorLike;

    public Provider_CropablePhotoViewController__com_facebook_photos_creativeediting_CropablePhotoViewController__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
    }

    @Override
    public CropablePhotoViewController get() {
        return CropablePhotoViewController.getInstance();
    }
}
