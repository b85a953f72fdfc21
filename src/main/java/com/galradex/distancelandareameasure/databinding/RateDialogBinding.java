/*
 * Holds typed references to the views of the rate_dialog layout so callers skip repeated id
 * lookups. An instance comes either from inflate, which creates the layout and hands its new root
 * to bind, or from calling bind on a view the caller already inflated. bind looks up eleven child
 * views in a fixed order and takes the root itself as mainCl. It throws a NullPointerException
 * naming the first id it cannot find, so a returned binding never holds a null field. getRoot
 * returns the root ConstraintLayout.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class RateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnLay;

  @NonNull
  public final RelativeLayout ivLater;

  @NonNull
  public final RelativeLayout ivSubmit;

  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final ImageView s1;

  @NonNull
  public final ImageView s2;

  @NonNull
  public final ImageView s3;

  @NonNull
  public final ImageView s4;

  @NonNull
  public final ImageView s5;

  @NonNull
  public final LinearLayout starContainer;

  @NonNull
  public final LinearLayout text2;

  @NonNull
  public final ImageView toplogo;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which keeps the
   * NonNull fields true.
   */
  private RateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout btnLay,
      @NonNull RelativeLayout ivLater, @NonNull RelativeLayout ivSubmit,
      @NonNull ConstraintLayout mainCl, @NonNull ImageView s1, @NonNull ImageView s2,
      @NonNull ImageView s3, @NonNull ImageView s4, @NonNull ImageView s5,
      @NonNull LinearLayout starContainer, @NonNull LinearLayout text2,
      @NonNull ImageView toplogo) {
    this.rootView = rootView;
    this.btnLay = btnLay;
    this.ivLater = ivLater;
    this.ivSubmit = ivSubmit;
    this.mainCl = mainCl;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.s5 = s5;
    this.starContainer = starContainer;
    this.text2 = text2;
    this.toplogo = toplogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, but attaching here would make LayoutInflater return the parent instead of the
    // new root. Attaching is done by hand next, so root is always the inflated layout.
    View root = inflater.inflate(R.layout.rate_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_lay;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when the
      // id is absent; each check below handles that null.
      RelativeLayout btnLay = ViewBindings.findChildViewById(rootView, id);
      if (btnLay == null) {
        break missingId;
      }

      id = R.id.ivLater;
      RelativeLayout ivLater = ViewBindings.findChildViewById(rootView, id);
      if (ivLater == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      RelativeLayout ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      // mainCl is the root itself, so it is cast rather than searched for: findChildViewById looks
      // only below the root and would not match it. A root of another type fails here with
      // ClassCastException.
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

      id = R.id.s1;
      ImageView s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      ImageView s2 = ViewBindings.findChildViewById(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.s3;
      ImageView s3 = ViewBindings.findChildViewById(rootView, id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.s4;
      ImageView s4 = ViewBindings.findChildViewById(rootView, id);
      if (s4 == null) {
        break missingId;
      }

      id = R.id.s5;
      ImageView s5 = ViewBindings.findChildViewById(rootView, id);
      if (s5 == null) {
        break missingId;
      }

      id = R.id.starContainer;
      LinearLayout starContainer = ViewBindings.findChildViewById(rootView, id);
      if (starContainer == null) {
        break missingId;
      }

      id = R.id.text_2;
      LinearLayout text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.toplogo;
      ImageView toplogo = ViewBindings.findChildViewById(rootView, id);
      if (toplogo == null) {
        break missingId;
      }

      return new RateDialogBinding((ConstraintLayout) rootView, btnLay, ivLater, ivSubmit,
          mainCl, s1, s2, s3, s4, s5, starContainer, text2, toplogo);
    }
    // getResourceName gives the full package:type/name form of the failed id. If only the ivSubmit
    // lookup failed, the message ends in id/ivSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
