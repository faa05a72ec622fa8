// Stand-in for the Umeng SDK (analytics, common, share and sign-in), which no registry serves: a plain stand-in, not a rebuild.
package com.umeng.analytics;

/** Analytics: records nothing. */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }

    public enum PageMode {
        AUTO
    }
}
