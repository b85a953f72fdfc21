/*
 * Binds the views of the activity_exit_screen layout to public final fields so screen code can use
 * its buttons, images and text without looking them up by ID. Callers use an inflate overload,
 * which hands the new root to bind, or call bind on a root they already have. bind checks thirteen
 * child IDs in declaration order and constructs the binding only when all of them resolve. Once
 * built, the fields never change and none is null.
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

public final class ActivityExitScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnLay;

  @NonNull
  public final RelativeLayout exitBtn;

  @NonNull
  public final RelativeLayout ivLater;

  @NonNull
  public final RelativeLayout ivSubmit;

  @NonNull
  public final ConstraintLayout mainBg;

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
  public final TextView text2;

  @NonNull
  public final ImageView toplogo;

  /**
   * Private so that bind is the only way to get an instance, which is what ensures every argument
   * was null-checked first.
   */
  private ActivityExitScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnLay, @NonNull RelativeLayout exitBtn,
      @NonNull RelativeLayout ivLater, @NonNull RelativeLayout ivSubmit,
      @NonNull ConstraintLayout mainBg, @NonNull ImageView s1, @NonNull ImageView s2,
      @NonNull ImageView s3, @NonNull ImageView s4, @NonNull ImageView s5,
      @NonNull LinearLayout starContainer, @NonNull TextView text2, @NonNull ImageView toplogo) {
    this.rootView = rootView;
    this.btnLay = btnLay;
    this.exitBtn = exitBtn;
    this.ivLater = ivLater;
    this.ivSubmit = ivSubmit;
    this.mainBg = mainBg;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no parent-derived layout
    // parameters; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, which still uses parent for layout
    // parameters; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_exit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitScreenBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip straight to the exception with id still set; for
    // example, if btn_lay, exit_btn, ivLater and ivSubmit resolve but main_bg does not, id holds
    // R.id.main_bg when control breaks out.
    missingId: {
      id = R.id.btn_lay;
      RelativeLayout btnLay = ViewBindings.findChildViewById(rootView, id);
      if (btnLay == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      RelativeLayout exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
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

      id = R.id.main_bg;
      ConstraintLayout mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, so
      // each ID checked here must belong to a descendant of the root.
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
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.toplogo;
      ImageView toplogo = ViewBindings.findChildViewById(rootView, id);
      if (toplogo == null) {
        break missingId;
      }

      return new ActivityExitScreenBinding((RelativeLayout) rootView, btnLay, exitBtn, ivLater,
          ivSubmit, mainBg, s1, s2, s3, s4, s5, starContainer, text2, toplogo);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry for the
    // message; throwing here makes a layout that lacks a required view fail at bind time rather
    // than at the first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
