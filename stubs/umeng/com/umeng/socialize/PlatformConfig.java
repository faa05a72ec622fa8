// Stand-in for the Umeng SDK (analytics, common, share and sign-in), which no registry serves: a plain stand-in, not a rebuild.
package com.umeng.socialize;

/** The platforms' keys: the stand-in talks to no platform, so it keeps none. */
public final class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
