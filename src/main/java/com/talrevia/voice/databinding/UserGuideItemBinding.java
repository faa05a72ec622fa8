/*
 * Binds the user_guide_item layout. inflate builds the tree, bind finds a LinearLayout and a
 * TextView beneath the root by ID, and the private constructor stores them with the root
 * LinearLayout. A missing child ends binding with a NullPointerException naming its resource.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class UserGuideItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityOpenFloatWindowGuideLl;

    @NonNull
    public final TextView floatWindowGuideItemTitle;

    /**
     * Private; bind is the only caller and passes views already checked for null.
     */
    private UserGuideItemBinding(@NonNull LinearLayout rootView,
                                 @NonNull LinearLayout activityOpenFloatWindowGuideLl,
                                 @NonNull TextView floatWindowGuideItemTitle) {
        this.rootView = rootView;
        this.activityOpenFloatWindowGuideLl = activityOpenFloatWindowGuideLl;
        this.floatWindowGuideItemTitle = floatWindowGuideItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserGuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only sets up the root's layout parameters. addView attaches afterwards if asked,
        // and requires parent to be non-null then.
        View root = inflater.inflate(R.layout.user_guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserGuideItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it on the first missing view. If
        // the LinearLayout is missing, the TextView is never looked up.
        missingId:
        {
            id = R.id.activity_open_float_window_guide_ll;
            LinearLayout activityOpenFloatWindowGuideLl = ViewBindings.findChildViewById(rootView, id);
            if (activityOpenFloatWindowGuideLl == null) {
                break missingId;
            }

            id = R.id.float_window_guide_item_title;
            TextView floatWindowGuideItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (floatWindowGuideItemTitle == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed, so a missing child is
            // reported before a wrong root type.
            return new UserGuideItemBinding((LinearLayout) rootView, activityOpenFloatWindowGuideLl,
                    floatWindowGuideItemTitle);
        }
        // For example, without the title TextView the message ends in
        // id/float_window_guide_item_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
