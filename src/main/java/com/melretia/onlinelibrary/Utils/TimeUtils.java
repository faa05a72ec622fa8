/*
 * Formats a millisecond count as a clock string.
 */
package com.melretia.onlinelibrary.Utils;

import java.util.Locale;

public class TimeUtils {

    /**
     * 毫秒转为 mm:ss，满一小时为 h:mm:ss
     */
    public static String stringForTime(int timeMs) {
        // Integer division drops partial seconds. For example, 3725000 gives 3725 s, which is 1 h,
        // 2 min and 5 s, formatted as "1:02:05", and 65000 gives "01:05".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
