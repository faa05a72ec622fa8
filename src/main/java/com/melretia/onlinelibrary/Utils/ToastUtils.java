/*
 * Shows a short toast through the application context rather than the passed context.
 */
package com.melretia.onlinelibrary.Utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void toast(String msg, Context context) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
