/*
 * Binds option_layout's collapseInfo, expandInfo and mainRl views under a LinearLayout root, and
 * mainLl is that root itself. The inflate overloads end in bind, which looks up the three ids in
 * turn and throws with the name of the first one missing.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class OptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collapseInfo;

  @NonNull
  public final TextView expandInfo;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final LinearLayout mainRl;

  /**
   * Only bind calls this; rootView and mainLl receive the same view.
   */
  private OptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView collapseInfo,
      @NonNull TextView expandInfo, @NonNull LinearLayout mainLl, @NonNull LinearLayout mainRl) {
    this.rootView = rootView;
    this.collapseInfo = collapseInfo;
    this.expandInfo = expandInfo;
    this.mainLl = mainLl;
    this.mainRl = mainRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.collapseInfo;
      TextView collapseInfo = ViewBindings.findChildViewById(rootView, id);
      if (collapseInfo == null) {
        break missingId;
      }

      id = R.id.expandInfo;
      TextView expandInfo = ViewBindings.findChildViewById(rootView, id);
      if (expandInfo == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root. A root
      // that is not a LinearLayout throws ClassCastException before mainRl is checked.
      LinearLayout mainLl = (LinearLayout) rootView;

      // mainRl is a LinearLayout descendant, distinct from the root held in mainLl.
      id = R.id.mainRl;
      LinearLayout mainRl = ViewBindings.findChildViewById(rootView, id);
      if (mainRl == null) {
        break missingId;
      }

      return new OptionLayoutBinding((LinearLayout) rootView, collapseInfo, expandInfo, mainLl,
          mainRl);
    }
    // Resolves the id of the failed lookup. For example, a missing expandInfo reports a name
    // ending in id/expandInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
