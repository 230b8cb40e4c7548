/*
 * Hands an experiment the app's default shared preferences and returns the config it builds from
 * them; the controller keeps only the application Context.
 */
package com.facebook.abtest.qe;

import android.content.Context;
import android.preference.PreferenceManager;

import com.facebook.inject.InjectorLike;

/**
 * Gives each experiment's config, read from the app's settings.
 */
public class QuickExperimentController {
    private final Context context;

    QuickExperimentController(Context context) {
        this.context = context;
    }

    public static QuickExperimentController getInstance(InjectorLike injectorLike) {
        return new QuickExperimentController(injectorLike.getApplicationInjector().getInstance(Context.class));
    }

    public Object getConfig(QuickExperiment experiment) {
        // Fetched on each call, so a config reflects the values stored at that moment.
        return experiment.getConfig(PreferenceManager.getDefaultSharedPreferences(this.context));
    }
}
