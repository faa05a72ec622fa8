/*
 * Gives typed access to a scrolling top section rooted at a NestedScrollView: a Banner, three
 * CardViews, three ImageViews, a RecyclerView and a RelativeLayout. The inflate overloads build
 * the tree from the layout resource and pass its root to bind, which finds all nine children by id
 * in declaration order. The holder is built only when all nine are found; the first gap ends bind
 * with an exception naming that id.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;
import com.to.aboomy.banner.Banner;

public final class FragmentOneTopviewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView. bind casts the incoming view to that type, so a
   * layout with any other root fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is typed to match its view in the layout. findChildViewById returns a
   * generic type, so a view of a different class under the same id would throw ClassCastException
   * on assignment in bind.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cvOpenFloatwin;

  @NonNull
  public final CardView cvTextToSpeech;

  @NonNull
  public final CardView cvVoiceChang;

  @NonNull
  public final ImageView fragmentOneOpenFloatwin;

  @NonNull
  public final ImageView fragmentOneTextToSpeech;

  @NonNull
  public final ImageView fragmentOneVoiceChange;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final RelativeLayout rlTipContent;

  private FragmentOneTopviewBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull CardView cvOpenFloatwin, @NonNull CardView cvTextToSpeech,
      @NonNull CardView cvVoiceChang, @NonNull ImageView fragmentOneOpenFloatwin,
      @NonNull ImageView fragmentOneTextToSpeech, @NonNull ImageView fragmentOneVoiceChange,
      @NonNull RecyclerView rlList, @NonNull RelativeLayout rlTipContent) {
    this.rootView = rootView;
    this.banner = banner;
    this.cvOpenFloatwin = cvOpenFloatwin;
    this.cvTextToSpeech = cvTextToSpeech;
    this.cvVoiceChang = cvVoiceChang;
    this.fragmentOneOpenFloatwin = fragmentOneOpenFloatwin;
    this.fragmentOneTextToSpeech = fragmentOneTextToSpeech;
    this.fragmentOneVoiceChange = fragmentOneVoiceChange;
    this.rlList = rlList;
    this.rlTipContent = rlTipContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneTopviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the NestedScrollView root gets no layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneTopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true the root is added by hand
    // below, which needs a non-null parent, and any non-null parent lends its layout params.
    View root = inflater.inflate(R.layout.fragment_one_topview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneTopviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the nine lookups, so a break leaves it on the failed one. With
    // cv_voice_chang and rl_tip_content both absent, the cv_voice_chang check comes fourth and the
    // ninth check is never reached, so cv_voice_chang is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cv_open_floatwin;
      CardView cvOpenFloatwin = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenFloatwin == null) {
        break missingId;
      }

      id = R.id.cv_text_to_speech;
      CardView cvTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (cvTextToSpeech == null) {
        break missingId;
      }

      id = R.id.cv_voice_chang;
      CardView cvVoiceChang = ViewBindings.findChildViewById(rootView, id);
      if (cvVoiceChang == null) {
        break missingId;
      }

      id = R.id.fragment_one_open_floatwin;
      ImageView fragmentOneOpenFloatwin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOneOpenFloatwin == null) {
        break missingId;
      }

      id = R.id.fragment_one_text_to_speech;
      ImageView fragmentOneTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOneTextToSpeech == null) {
        break missingId;
      }

      id = R.id.fragment_one_voice_change;
      ImageView fragmentOneVoiceChange = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOneVoiceChange == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rl_tip_content;
      RelativeLayout rlTipContent = ViewBindings.findChildViewById(rootView, id);
      if (rlTipContent == null) {
        break missingId;
      }

      return new FragmentOneTopviewBinding((NestedScrollView) rootView, banner, cvOpenFloatwin,
          cvTextToSpeech, cvVoiceChang, fragmentOneOpenFloatwin, fragmentOneTextToSpeech,
          fragmentOneVoiceChange, rlList, rlTipContent);
    }
    // For example, an absent rl_list gives "Missing required view with ID:
    // com.talrevia.voice:id/rl_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
