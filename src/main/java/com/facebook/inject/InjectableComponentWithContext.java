package com.facebook.inject;

import android.content.Context;

/**
 * A component that is injected for its own Context.
 */
public interface InjectableComponentWithContext {
    Context getContext();
}
