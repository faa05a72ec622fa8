// Stand-in for the GDT (优量汇) ad SDK, com.qq.e, which no registry serves: a plain placeholder ad, not a rebuild.
package com.qq.e.ads.nativ;

/** The size asked for a template ad, in dp; the placeholder fills its container whatever is asked. */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
