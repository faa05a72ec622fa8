/*
 * Binds the user_main_function layout, whose root is a CardView and which exposes no child views.
 * inflate builds it, and bind only checks and casts the root.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talrevia.voice.R;

import java.util.Objects;

public final class UserMainFunctionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    private UserMainFunctionBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static UserMainFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserMainFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout parameters only. The root is attached by addView when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.user_main_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserMainFunctionBinding bind(@NonNull View rootView) {
        // A null root throws with message rootView; any root other than a CardView throws
        // ClassCastException at the next line.
        Objects.requireNonNull(rootView, "rootView");
        return new UserMainFunctionBinding((CardView) rootView);
    }
}
