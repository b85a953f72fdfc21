/*
 * Binds the activity_visibility_info layout. inflate creates the view tree and passes it to bind,
 * which finds a back ImageView, a header, a title and two RecyclerViews by id. It returns them
 * together with the RelativeLayout root. bind checks the views one at a time and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds null
 * views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class ActivityVisibilityInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backSave;

  @NonNull
  public final ConstraintLayout header;

  /**
   * The two RecyclerViews are separate fields; nothing here assigns an adapter or layout manager,
   * so the caller must set both on each.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewTwo;

  @NonNull
  public final TextView title;

  private ActivityVisibilityInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backSave, @NonNull ConstraintLayout header,
      @NonNull RecyclerView recycleView, @NonNull RecyclerView recycleViewTwo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backSave = backSave;
    this.header = header;
    this.recycleView = recycleView;
    this.recycleViewTwo = recycleViewTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisibilityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisibilityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives the layout's own root,
    // which must be a RelativeLayout for the cast in bind to succeed.
    View root = inflater.inflate(R.layout.activity_visibility_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisibilityInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the first view not found, checked in the order
    // back_save, header, recycle_view, recycleViewTwo, title.
    missingId: {
      id = R.id.back_save;
      ImageView backSave = ViewBindings.findChildViewById(rootView, id);
      if (backSave == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycleViewTwo;
      RecyclerView recycleViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityVisibilityInfoBinding((RelativeLayout) rootView, backSave, header,
          recycleView, recycleViewTwo, title);
    }
    // getResourceName resolves the failing id to its name for the exception message, so the log
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
