// Stand-in for the GDT (优量汇) ad SDK, com.qq.e, which no registry serves: a plain placeholder ad, not a rebuild.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {

    private GDTAdSdk() {
    }

    /** The placeholder ads need no set-up. */
    public static void init(Context context, String appId) {
    }
}
