/*
 * Wraps the views of the dialog_prog layout in typed final fields: an ImageView, a LinearLayout, a
 * ConstraintLayout and a TextView, all under a RelativeLayout root. inflate creates the tree from
 * the layout and hands its root to bind. bind finds each child by id and builds the binding only
 * if all four are found. Otherwise bind throws a NullPointerException carrying the missing id's
 * resource name.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class DialogProgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ConstraintLayout mainCl;

  /**
   * Same object as rootView; bind casts the root instead of finding it.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final TextView textView12;

  private DialogProgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gif,
      @NonNull LinearLayout linearLayout5, @NonNull ConstraintLayout mainCl,
      @NonNull RelativeLayout mainRl, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.gif = gif;
    this.linearLayout5 = linearLayout5;
    this.mainCl = mainCl;
    this.mainRl = mainRl;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static DialogProgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; parent is only used for its
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_prog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this labelled block, and id then names the view that was
    // absent.
    missingId: {
      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.mainCl;
      ConstraintLayout mainCl = ViewBindings.findChildViewById(rootView, id);
      if (mainCl == null) {
        break missingId;
      }

      // findChildViewById only searches children, so the root is cast; this throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      return new DialogProgBinding((RelativeLayout) rootView, gif, linearLayout5, mainCl, mainRl,
          textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
