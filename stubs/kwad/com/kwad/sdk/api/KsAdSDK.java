// Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api, which no registry serves: a plain placeholder ad, not a rebuild.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private static KsLoadManager loadManager;
    /** The application, for views asked for without a context. */
    static Context appContext;

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig config) {
        appContext = context.getApplicationContext();
        loadManager = new KsLoadManager();
    }

    /** Null until init, as nothing can be loaded before. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
