/*
 * Exposes the views of unit_dialog_layout: a cancel image, a title, a RecyclerView and an inner
 * RelativeLayout, plus the root itself under the name mainRl. inflate creates the tree, and bind
 * resolves the four children by id in a fixed order before building the binding; callers then work
 * through the public fields.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class UnitDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  /**
   * A RelativeLayout child located through the mainLl id.
   */
  @NonNull
  public final RelativeLayout mainLl;

  /**
   * Refers to the root view itself, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private UnitDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull RelativeLayout mainLl, @NonNull RelativeLayout mainRl,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.mainLl = mainLl;
    this.mainRl = mainRl;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attachment happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.unit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.mainLl;
      RelativeLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup, so it can never trigger the
      // missing-view path.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      // Order matters for the report: if cancel and title are both absent, the message names
      // cancel, the first id checked.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as mainRl.
      return new UnitDialogLayoutBinding((RelativeLayout) rootView, cancel, mainLl, mainRl,
          recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
