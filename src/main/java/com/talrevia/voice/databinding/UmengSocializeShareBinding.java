/*
 * Binds the views of the umeng_socialize_share layout to typed final fields. inflate builds the
 * tree, bind casts the root and then finds ten required children by ID, and the private
 * constructor stores them together with the root. The public root field and the private rootView
 * refer to the same RelativeLayout, so either can be used; getRoot returns the latter. Any missing
 * child stops binding with a NullPointerException naming that child's resource.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class UmengSocializeShareBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView: bind sets it from the root itself rather than from a child lookup,
     * so no separate view stands behind this name.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RelativeLayout umengBack;

    @NonNull
    public final ImageView umengDel;

    @NonNull
    public final RelativeLayout umengImageEdge;

    @NonNull
    public final TextView umengShareBtn;

    @NonNull
    public final ImageView umengShareIcon;

    @NonNull
    public final RelativeLayout umengSocializeShareBottomArea;

    @NonNull
    public final EditText umengSocializeShareEdittext;

    @NonNull
    public final RelativeLayout umengSocializeShareTitlebar;

    @NonNull
    public final TextView umengSocializeShareWordNum;

    @NonNull
    public final TextView umengTitle;

    @NonNull
    public final TextView umengWebTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private UmengSocializeShareBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RelativeLayout root,
                                       @NonNull RelativeLayout umengBack,
                                       @NonNull ImageView umengDel,
                                       @NonNull RelativeLayout umengImageEdge,
                                       @NonNull TextView umengShareBtn,
                                       @NonNull ImageView umengShareIcon,
                                       @NonNull RelativeLayout umengSocializeShareBottomArea,
                                       @NonNull EditText umengSocializeShareEdittext,
                                       @NonNull RelativeLayout umengSocializeShareTitlebar,
                                       @NonNull TextView umengSocializeShareWordNum,
                                       @NonNull TextView umengTitle,
                                       @NonNull TextView umengWebTitle) {
        this.rootView = rootView;
        this.root = root;
        this.umengBack = umengBack;
        this.umengDel = umengDel;
        this.umengImageEdge = umengImageEdge;
        this.umengShareBtn = umengShareBtn;
        this.umengShareIcon = umengShareIcon;
        this.umengSocializeShareBottomArea = umengSocializeShareBottomArea;
        this.umengSocializeShareEdittext = umengSocializeShareEdittext;
        this.umengSocializeShareTitlebar = umengSocializeShareTitlebar;
        this.umengSocializeShareWordNum = umengSocializeShareWordNum;
        this.umengTitle = umengTitle;
        this.umengWebTitle = umengWebTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is inflated without container layout parameters and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters. The inflater never attaches;
        // addView does it when asked, so the returned root is the layout's own. A true
        // attachToParent with a null parent throws in addView.
        View root = inflater.inflate(R.layout.umeng_socialize_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmengSocializeShareBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break leaves id on the first missing view
        // and skips the later lookups.
        missingId:
        {
            // This cast runs before any lookup. A root that is not a RelativeLayout therefore
            // fails with ClassCastException even when every child is present, and that error takes
            // precedence over a missing-ID report.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.umeng_back;
            // findChildViewById searches beneath the root, so these IDs must belong to
            // descendants, not to the root view itself.
            RelativeLayout umengBack = ViewBindings.findChildViewById(rootView, id);
            if (umengBack == null) {
                break missingId;
            }

            id = R.id.umeng_del;
            ImageView umengDel = ViewBindings.findChildViewById(rootView, id);
            if (umengDel == null) {
                break missingId;
            }

            id = R.id.umeng_image_edge;
            RelativeLayout umengImageEdge = ViewBindings.findChildViewById(rootView, id);
            if (umengImageEdge == null) {
                break missingId;
            }

            id = R.id.umeng_share_btn;
            TextView umengShareBtn = ViewBindings.findChildViewById(rootView, id);
            if (umengShareBtn == null) {
                break missingId;
            }

            id = R.id.umeng_share_icon;
            ImageView umengShareIcon = ViewBindings.findChildViewById(rootView, id);
            if (umengShareIcon == null) {
                break missingId;
            }

            id = R.id.umeng_socialize_share_bottom_area;
            RelativeLayout umengSocializeShareBottomArea = ViewBindings.findChildViewById(rootView, id);
            if (umengSocializeShareBottomArea == null) {
                break missingId;
            }

            id = R.id.umeng_socialize_share_edittext;
            EditText umengSocializeShareEdittext = ViewBindings.findChildViewById(rootView, id);
            if (umengSocializeShareEdittext == null) {
                break missingId;
            }

            id = R.id.umeng_socialize_share_titlebar;
            RelativeLayout umengSocializeShareTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (umengSocializeShareTitlebar == null) {
                break missingId;
            }

            id = R.id.umeng_socialize_share_word_num;
            TextView umengSocializeShareWordNum = ViewBindings.findChildViewById(rootView, id);
            if (umengSocializeShareWordNum == null) {
                break missingId;
            }

            id = R.id.umeng_title;
            TextView umengTitle = ViewBindings.findChildViewById(rootView, id);
            if (umengTitle == null) {
                break missingId;
            }

            id = R.id.umeng_web_title;
            TextView umengWebTitle = ViewBindings.findChildViewById(rootView, id);
            if (umengWebTitle == null) {
                break missingId;
            }

            // rootView is passed both as rootView and, through the earlier cast, as root, which is
            // what makes the two fields identical.
            return new UmengSocializeShareBinding((RelativeLayout) rootView, root, umengBack,
                    umengDel, umengImageEdge, umengShareBtn, umengShareIcon,
                    umengSocializeShareBottomArea, umengSocializeShareEdittext,
                    umengSocializeShareTitlebar, umengSocializeShareWordNum,
                    umengTitle, umengWebTitle);
        }
        // Converts the saved numeric ID to its resource name so the message identifies the view.
        // For example, a missing word counter reports a name ending in
        // id/umeng_socialize_share_word_num.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
