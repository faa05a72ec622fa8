/*
 * Wraps the user_allow layout, whose binding holds only its LinearLayout root. inflate builds the
 * tree, and bind checks the root for null and casts it, with no child lookups.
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

public final class UserAllowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    private UserAllowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserAllowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserAllowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only; attaching is left to addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.user_allow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserAllowBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView; a root of
        // another type fails at the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new UserAllowBinding((LinearLayout) rootView);
    }
}
