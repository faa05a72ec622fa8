/*
 * Binds the user_delay layout, whose root LinearLayout is the only view bound and is exposed under
 * two names: getRoot and the public userDelayLl field.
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

public final class UserDelayBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, set from the root itself in bind rather than found by ID.
     */
    @NonNull
    public final LinearLayout userDelayLl;

    private UserDelayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout userDelayLl) {
        this.rootView = rootView;
        this.userDelayLl = userDelayLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDelayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDelayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the root's layout parameters; addView attaches when requested and
        // needs parent non-null in that case.
        View root = inflater.inflate(R.layout.user_delay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDelayBinding bind(@NonNull View rootView) {
        // The null check comes first, so a null root reports rootView rather than failing inside
        // the cast.
        Objects.requireNonNull(rootView, "rootView");
        LinearLayout userDelayLl = (LinearLayout) rootView;
        return new UserDelayBinding((LinearLayout) rootView, userDelayLl);
    }
}
