/*
 * Adds a substories popover fragment over the host's content area with fade transitions, and puts
 * it on the back stack under POPOVER_TAG, so back removes it with a fade. The Context from the
 * injector must be a FragmentManagerHost, or showPopover throws a ClassCastException.
 */
package com.facebook.feedplugins.hashtag.fragment;

import android.content.Context;

import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.inject.InjectorLike;

/**
 * Fades a popover in over the screen of the Context it was made for; back fades it out.
 */
public class PopoverAnimationHandler {
    public static final String POPOVER_TAG = "substories_popover";
    private final Context context;

    PopoverAnimationHandler(Context context) {
        this.context = context;
    }

    public static PopoverAnimationHandler getInstance(InjectorLike injectorLike) {
        return new PopoverAnimationHandler(injectorLike.getInstance(Context.class));
    }

    public void showPopover(SubstoriesPopoverFragment fragment) {
        ((FragmentManagerHost) this.context).getHostFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .add(android.R.id.content, fragment, POPOVER_TAG)
                .addToBackStack(POPOVER_TAG)
                .commit();
    }
}
