// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: checks with ContextCompat,
// asks through the activity's result registry (ActivityCompat.requestPermissions) and hands the answer to the
// caller's OnPermissionCallback.
package com.hjq.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGranted(context, permissions.toArray(new String[0]))) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissions#" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        Boolean ok = result.get(permission);
                        if (ok != null && ok) granted.add(permission); else denied.add(permission);
                    }
                    if (denied.isEmpty()) {
                        callback.onGranted(granted, true);
                        return;
                    }
                    if (!granted.isEmpty()) callback.onGranted(granted, false);
                    boolean never = false;
                    for (String permission : denied) {
                        // denied with no rationale to show: the user chose "don't ask again"
                        never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                    }
                    callback.onDenied(denied, never);
                });
        launcher[0].launch(permissions.toArray(new String[0]));
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's page in the system settings, where permissions denied for good can be granted. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored in this stub, which always opens the app's details
        // page in system settings; XXPermissions instead picks the settings page from the
        // permissions it is given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
