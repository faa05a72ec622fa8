/*
 * Gives each screen one progress dialog at a time; a new show replaces the old dialog, and
 * destroying the activity closes it.
 */
package com.talrevia.voice.base;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevia.voice.ui.dialog.CommonProgressDialog;

/**
 * 所有页面的基类：提交/加载中的对话框
 */
public class BaseActivity extends AppCompatActivity {

    private CommonProgressDialog submitDialog;

    public void showSubmitDialog(String text) {
        // A finishing or destroyed activity has no usable window to attach a dialog to, so nothing
        // is shown.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dismissSubmitDialog();
        submitDialog = new CommonProgressDialog(this, text);
        submitDialog.show();
    }

    // Does nothing when no dialog is showing.
    public void dismissSubmitDialog() {
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
        submitDialog = null;
    }

    public void testActivity() {
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so that the dialog window does not outlive the activity.
        dismissSubmitDialog();
        super.onDestroy();
    }
}
