/*
 * Copies a TextView's current text to the system clipboard as a plain-text clip labelled "text",
 * then shows a short confirmation toast. Callers use the lazily created shared instance.
 */
package com.talrevia.voice.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class CopyText {
    private static CopyText instance;
    private CopyText() {
        super();
    }
    public static CopyText getInstance() {
        if(instance == null){
            instance = new CopyText();
        }
        return instance;
    }
    private ClipboardManager myClipboard;
    private ClipData myClip;
    public void copyTxt(Context context, TextView
            textView) {
        // The clipboard service is looked up again from the passed context on every call. The last
        // manager and clip are kept in fields.
        myClipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        myClip = ClipData.newPlainText("text",textView.getText().toString());
        myClipboard.setPrimaryClip(myClip);
        Toast.makeText(context, " 已复制", Toast
                .LENGTH_SHORT).show();
    }
}
