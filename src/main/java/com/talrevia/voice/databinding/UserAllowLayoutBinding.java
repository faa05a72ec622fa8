/*
 * Binds the user_allow_layout layout, exposing only its LinearLayout root. With no required
 * children, bind can fail only on a null root or a root that is not a LinearLayout.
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

public final class UserAllowLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private UserAllowLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserAllowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserAllowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true the root is added afterwards
        // with addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.user_allow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserAllowLayoutBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new UserAllowLayoutBinding((LinearLayout) rootView);
    }
}
