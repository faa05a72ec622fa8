/*
 * Wraps a list item layout whose LinearLayout root holds two image views and a title text view.
 * Creation always ends in bind, reached directly with an existing view or through an inflate
 * overload. bind either returns a holder with all three children set or throws with the name of
 * the first child it could not find.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class ItemVoiceChangeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemVoiceTypeHoverPic;

  @NonNull
  public final ImageView itemVoiceTypePic;

  @NonNull
  public final TextView itemVoiceTypeTitle;

  private ItemVoiceChangeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemVoiceTypeHoverPic, @NonNull ImageView itemVoiceTypePic,
      @NonNull TextView itemVoiceTypeTitle) {
    // Only bind calls this, after all three lookups have succeeded, so every field is set to a
    // non-null view.
    this.rootView = rootView;
    this.itemVoiceTypeHoverPic = itemVoiceTypeHoverPic;
    this.itemVoiceTypePic = itemVoiceTypePic;
    this.itemVoiceTypeTitle = itemVoiceTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceChangeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChangeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.item_voice_change_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChangeTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If item_voice_type_hover_pic resolves but item_voice_type_pic does not, id still holds
    // item_voice_type_pic when the block exits, so the error names it and the title is never
    // searched.
    missingId: {
      id = R.id.item_voice_type_hover_pic;
      ImageView itemVoiceTypeHoverPic = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceTypeHoverPic == null) {
        break missingId;
      }

      id = R.id.item_voice_type_pic;
      ImageView itemVoiceTypePic = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceTypePic == null) {
        break missingId;
      }

      id = R.id.item_voice_type_title;
      TextView itemVoiceTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceTypeTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ItemVoiceChangeTypeBinding((LinearLayout) rootView, itemVoiceTypeHoverPic,
          itemVoiceTypePic, itemVoiceTypeTitle);
    }
    // Resolves the int id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
