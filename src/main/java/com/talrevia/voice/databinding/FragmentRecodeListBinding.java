/*
 * Gives typed access to a list screen layout rooted at a FrameLayout, holding a ListView and two
 * TextViews. Either inflate overload turns the layout resource into views and calls bind. bind
 * fetches the three children by id and constructs the holder, or throws, naming the first id it
 * did not find.
 */
package com.talrevia.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevia.voice.R;

public final class FragmentRecodeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three public fields are filled only in bind after every lookup succeeds, so none of them
   * is null on a constructed holder.
   */
  @NonNull
  public final ListView activityRecodeListMineListview;

  @NonNull
  public final TextView activityRecodeListMineTv;

  @NonNull
  public final TextView tvTip;

  private FragmentRecodeListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView activityRecodeListMineListview, @NonNull TextView activityRecodeListMineTv,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.activityRecodeListMineListview = activityRecodeListMineListview;
    this.activityRecodeListMineTv = activityRecodeListMineTv;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control. A non-null parent still shapes
    // the root's layout params, and attachToParent true needs that parent to be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_recode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecodeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id left on that view. For example, if the ListView is
    // present but activity_recode_list_mine_tv is not, the tvTip check never runs and that text
    // view's id is reported.
    missingId: {
      id = R.id.activity_recode_list_mine_listview;
      ListView activityRecodeListMineListview = ViewBindings.findChildViewById(rootView, id);
      if (activityRecodeListMineListview == null) {
        break missingId;
      }

      id = R.id.activity_recode_list_mine_tv;
      TextView activityRecodeListMineTv = ViewBindings.findChildViewById(rootView, id);
      if (activityRecodeListMineTv == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new FragmentRecodeListBinding((FrameLayout) rootView, activityRecodeListMineListview,
          activityRecodeListMineTv, tvTip);
    }
    // A missing tvTip yields "Missing required view with ID: com.talrevia.voice:id/tvTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
