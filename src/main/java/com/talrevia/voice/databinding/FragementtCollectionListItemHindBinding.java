/*
 * Wraps a list row holding a delete button and a rename button so callers reach those views
 * through typed fields instead of repeated id lookups. Either inflate overload builds the tree
 * from R.layout.fragementt_collection_list_item_hind and hands it to bind. bind also accepts a
 * tree inflated elsewhere, resolves both buttons, and fails fast on the first one that is absent.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FragementtCollectionListItemHindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button audioListItemDeleteBtn;

  @NonNull
  public final Button audioListItemRenameBtn;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root instead of searching
   * for it, so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout layoutAudioListviewItemHind;

  private FragementtCollectionListItemHindBinding(@NonNull LinearLayout rootView,
      @NonNull Button audioListItemDeleteBtn, @NonNull Button audioListItemRenameBtn,
      @NonNull LinearLayout layoutAudioListviewItemHind) {
    this.rootView = rootView;
    this.audioListItemDeleteBtn = audioListItemDeleteBtn;
    this.audioListItemRenameBtn = audioListItemRenameBtn;
    this.layoutAudioListviewItemHind = layoutAudioListviewItemHind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementtCollectionListItemHindBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementtCollectionListItemHindBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while a non-null parent still supplies
    // layout params. Attachment, when requested, happens in the next step, and that step needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragementt_collection_list_item_hind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementtCollectionListItemHindBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when the view is missing.
    int id;
    missingId: {
      id = R.id.audio_list_item_delete_btn;
      Button audioListItemDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioListItemDeleteBtn == null) {
        break missingId;
      }

      id = R.id.audio_list_item_rename_btn;
      Button audioListItemRenameBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioListItemRenameBtn == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, never rootView itself, so the root is
      // taken directly. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutAudioListviewItemHind = (LinearLayout) rootView;

      return new FragementtCollectionListItemHindBinding((LinearLayout) rootView,
          audioListItemDeleteBtn, audioListItemRenameBtn, layoutAudioListviewItemHind);
    }
    // id still holds the lookup that failed. For example, if the delete button is found but the
    // rename button is not, the message names audio_list_item_rename_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
