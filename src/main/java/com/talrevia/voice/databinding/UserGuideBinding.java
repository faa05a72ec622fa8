/*
 * Binds the user_guide layout, which needs no child lookups: the root LinearLayout is both
 * returned by getRoot and published as fragmentSettingUseGuidLl.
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

public final class UserGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Identical to rootView: bind assigns the cast root to it, so it names the outermost
     * LinearLayout, not a child.
     */
    @NonNull
    public final LinearLayout fragmentSettingUseGuidLl;

    private UserGuideBinding(@NonNull LinearLayout rootView,
                             @NonNull LinearLayout fragmentSettingUseGuidLl) {
        this.rootView = rootView;
        this.fragmentSettingUseGuidLl = fragmentSettingUseGuidLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, no attachment: the root has no container layout parameters until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView performs it on request and throws if parent is
        // null.
        View root = inflater.inflate(R.layout.user_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserGuideBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a LinearLayout throws ClassCastException here, after the null check.
        LinearLayout fragmentSettingUseGuidLl = (LinearLayout) rootView;
        return new UserGuideBinding((LinearLayout) rootView, fragmentSettingUseGuidLl);
    }
}
