/*
 * Binds the user_open_float_window layout without child lookups: the root LinearLayout is returned
 * by getRoot and also published as userFloatingWindowLl.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrevia.voice.R;

import java.util.Objects;

public final class UserOpenFloatWindowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView; bind sets it from the root, not from a child
     * ID.
     */
    @NonNull
    public final LinearLayout userFloatingWindowLl;

    private UserOpenFloatWindowBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout userFloatingWindowLl
    ) {
        this.rootView = rootView;
        this.userFloatingWindowLl = userFloatingWindowLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserOpenFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserOpenFloatWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does so when asked and throws if parent is null.
        View root = inflater.inflate(R.layout.user_open_float_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserOpenFloatWindowBinding bind(@NonNull View rootView) {
        // Checked before the cast, so a null root fails with message rootView; a root that is not
        // a LinearLayout fails in the cast below.
        Objects.requireNonNull(rootView, "rootView");

        LinearLayout userFloatingWindowLl = (LinearLayout) rootView;

        return new UserOpenFloatWindowBinding((LinearLayout) rootView, userFloatingWindowLl);
    }
}
