/*
 * Creates the application-wide injector when the process starts, registering the suggest-edits and
 * group-member-list modules.
 */
package com.facebook.base.app;

import android.app.Application;

import com.facebook.crowdsourcing.suggestedits.data.SuggestEditsModule;
import com.facebook.groups.treehouse.memberlist.GroupMemberListModule;
import com.facebook.inject.FbInjector;

/**
 * Builds the application's injector with the app's modules.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate so the Application is fully set up before it is handed to the
        // injector.
        FbInjector.createApplicationInjector(this, new SuggestEditsModule(), new GroupMemberListModule());
    }
}
