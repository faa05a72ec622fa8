/*
 * Binds mine_audio_listview_item_hind, a LinearLayout root holding four Buttons: a delete button
 * and three send buttons with ids send_to_douying, send_to_QQ and send_to_Wechat. inflate builds
 * the tree and passes it to bind. bind resolves the four buttons, reuses the root for
 * layoutAudioListviewItemHindNew, and returns a binding only when all four were found.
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

public final class MineAudioListviewItemHindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button audioListItemDeleteBtn;

  /**
   * This refers to the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutAudioListviewItemHindNew;

  @NonNull
  public final Button sendToDouying;

  @NonNull
  public final Button sendToQQ;

  @NonNull
  public final Button sendToWechat;

  private MineAudioListviewItemHindBinding(@NonNull LinearLayout rootView,
      @NonNull Button audioListItemDeleteBtn,
      @NonNull LinearLayout layoutAudioListviewItemHindNew, @NonNull Button sendToDouying,
      @NonNull Button sendToQQ, @NonNull Button sendToWechat) {
    this.rootView = rootView;
    this.audioListItemDeleteBtn = audioListItemDeleteBtn;
    this.layoutAudioListviewItemHindNew = layoutAudioListviewItemHindNew;
    this.sendToDouying = sendToDouying;
    this.sendToQQ = sendToQQ;
    this.sendToWechat = sendToWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAudioListviewItemHindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAudioListviewItemHindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_audio_listview_item_hind, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException, so a parent
    // must be given whenever the tree is to be attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAudioListviewItemHindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audio_list_item_delete_btn;
      Button audioListItemDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioListItemDeleteBtn == null) {
        break missingId;
      }

      // This step sits between lookups but needs no search, because it is the root. If
      // audio_list_item_delete_btn is missing, this line is never reached.
      LinearLayout layoutAudioListviewItemHindNew = (LinearLayout) rootView;

      id = R.id.send_to_douying;
      Button sendToDouying = ViewBindings.findChildViewById(rootView, id);
      if (sendToDouying == null) {
        break missingId;
      }

      id = R.id.send_to_QQ;
      Button sendToQQ = ViewBindings.findChildViewById(rootView, id);
      if (sendToQQ == null) {
        break missingId;
      }

      id = R.id.send_to_Wechat;
      Button sendToWechat = ViewBindings.findChildViewById(rootView, id);
      if (sendToWechat == null) {
        break missingId;
      }

      return new MineAudioListviewItemHindBinding((LinearLayout) rootView, audioListItemDeleteBtn,
          layoutAudioListviewItemHindNew, sendToDouying, sendToQQ, sendToWechat);
    }
    // If both the delete button and send_to_QQ are absent, id still holds
    // R.id.audio_list_item_delete_btn, because the break comes at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
