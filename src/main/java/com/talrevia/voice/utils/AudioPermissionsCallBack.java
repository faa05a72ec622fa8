/*
 * Declares two callbacks with no arguments or return values: onConfirm and onCancel.
 */
package com.talrevia.voice.utils;

public interface AudioPermissionsCallBack {

    void onConfirm();

    void onCancel();
}
