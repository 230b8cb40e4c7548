package com.facebook.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.facebook.base.fragment.FragmentManagerHost;

/**
 * A screen that shows one fragment, which gets the intent's extras as its arguments.
 */
public abstract class FragmentHostActivity extends FragmentActivity implements FragmentManagerHost {
    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            fragment.setArguments(getIntent().getExtras());
            commit(getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment));
        }
    }

    /** Commits the transaction that adds the fragment; a screen may put it on the back stack instead. */
    protected void commit(FragmentTransaction transaction) {
        transaction.commitNow();
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }
}
