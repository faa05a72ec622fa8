/*
 * Binds the user_list_random layout. bind finds the RecyclerView by ID beneath the root, then
 * exposes the root LinearLayout both through getRoot and as fragmentSettingUseRandomRl. If the
 * RecyclerView is absent, bind throws a NullPointerException naming its resource ID.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class UserListRandomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView fragmentSettingRecyclerview;

    /**
     * Same object as rootView, assigned from the root in bind rather than found by a lookup.
     */
    @NonNull
    public final LinearLayout fragmentSettingUseRandomRl;

    private UserListRandomBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView fragmentSettingRecyclerview,
            @NonNull LinearLayout fragmentSettingUseRandomRl
    ) {
        this.rootView = rootView;
        this.fragmentSettingRecyclerview = fragmentSettingRecyclerview;
        this.fragmentSettingUseRandomRl = fragmentSettingUseRandomRl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserListRandomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserListRandomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only affects the root's layout parameters. Attachment is done by addView on
        // request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.user_list_random, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserListRandomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the only lookup in bind, so id always holds this value when the break runs,
            // and the error names this RecyclerView.
            id = R.id.fragment_setting_recyclerview;
            RecyclerView fragmentSettingRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingRecyclerview == null) {
                break missingId;
            }


            // The cast to LinearLayout comes after the lookup, so a missing RecyclerView is
            // reported before a wrong root type would throw ClassCastException.
            LinearLayout fragmentSettingUseRandomRl = (LinearLayout) rootView;

            return new UserListRandomBinding((LinearLayout) rootView, fragmentSettingRecyclerview,
                    fragmentSettingUseRandomRl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
