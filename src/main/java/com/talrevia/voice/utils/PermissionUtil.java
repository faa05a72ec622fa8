/*
 * Requests the runtime permissions listed in its array, here only audio recording, from an
 * Activity. checkPermissions refills the public mPermissionList with those not yet granted and
 * asks for them in one request with code 601, which reaches that Activity's
 * onRequestPermissionsResult. Below Android 6.0 it does nothing, since permissions there are
 * granted at install time.
 */
package com.talrevia.voice.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    private static PermissionUtil instance;

    private PermissionUtil() {
    }

    public static PermissionUtil getInstance() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }

    /**
     * Adding an entry here extends both the check and the request.
     */
    private String[] permissions = {//动态权限申请
            Manifest.permission.RECORD_AUDIO};

    //用于存放未授权的权限
    public List<String> mPermissionList = new ArrayList<>();


    public void checkPermissions(Activity mActivity) {//参数Activity用于申请权限

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //逐个判断未授权的权限存入mPermissionList，稍后统一申请
            mPermissionList.clear();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(mActivity, permissions[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            // When everything is already granted, no request is made, so no dialog appears and no
            // result callback arrives.
            if (!mPermissionList.isEmpty()) {//有未授权的权限，申请
                ActivityCompat.requestPermissions(mActivity, mPermissionList.toArray(new String[mPermissionList.size()]), 601);
            }
        } else {
            return;
        }
    }


}
