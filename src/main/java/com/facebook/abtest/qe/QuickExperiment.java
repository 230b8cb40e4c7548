package com.facebook.abtest.qe;

import android.content.SharedPreferences;

/**
 * An experiment whose config is made from the parameters that this device was given.
 */
public interface QuickExperiment {
    Object getConfig(SharedPreferences parameters);
}
