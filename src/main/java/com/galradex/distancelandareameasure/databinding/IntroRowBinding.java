/*
 * Gives typed access to the views of the intro_row layout, whose root is a RelativeLayout. inflate
 * loads the layout and passes its root to bind, which looks up each required child by id in a
 * fixed order and hands the results to the private constructor. The mainNativeFull child is
 * wrapped in its own MainFullNativeBinding, so a missing view in either layout ends as a
 * NullPointerException naming the first absent id. After binding, callers read the public final
 * fields and no further lookups take place.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class IntroRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final RelativeLayout fullScreenRl;

  @NonNull
  public final ImageView indicatorImg;

  @NonNull
  public final TextView introDescription;

  @NonNull
  public final RelativeLayout introGuidRl;

  @NonNull
  public final ImageView introImg;

  @NonNull
  public final TextView introTitle;

  /**
   * Holds a nested binding rather than a view; the view with id mainNativeFull is reached through
   * mainNativeFull.getRoot().
   */
  @NonNull
  public final MainFullNativeBinding mainNativeFull;

  @NonNull
  public final ImageView swipeImage;

  @NonNull
  public final RelativeLayout swipeRl;

  @NonNull
  public final View testView;

  private IntroRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnNext,
      @NonNull RelativeLayout fullScreenRl, @NonNull ImageView indicatorImg,
      @NonNull TextView introDescription, @NonNull RelativeLayout introGuidRl,
      @NonNull ImageView introImg, @NonNull TextView introTitle,
      @NonNull MainFullNativeBinding mainNativeFull, @NonNull ImageView swipeImage,
      @NonNull RelativeLayout swipeRl, @NonNull View testView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.fullScreenRl = fullScreenRl;
    this.indicatorImg = indicatorImg;
    this.introDescription = introDescription;
    this.introGuidRl = introGuidRl;
    this.introImg = introImg;
    this.introTitle = introTitle;
    this.mainNativeFull = mainNativeFull;
    this.swipeImage = swipeImage;
    this.swipeRl = swipeRl;
    this.testView = testView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent-supplied layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // A given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.intro_row, parent, false);
    // Attaching by hand requires a non-null parent; attachToParent true with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, so only a
    // complete set of views reaches the constructor.
    missingId: {
      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fullScreenRl;
      RelativeLayout fullScreenRl = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenRl == null) {
        break missingId;
      }

      id = R.id.indicator_img;
      ImageView indicatorImg = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImg == null) {
        break missingId;
      }

      id = R.id.intro_description;
      TextView introDescription = ViewBindings.findChildViewById(rootView, id);
      if (introDescription == null) {
        break missingId;
      }

      id = R.id.introGuidRl;
      RelativeLayout introGuidRl = ViewBindings.findChildViewById(rootView, id);
      if (introGuidRl == null) {
        break missingId;
      }

      id = R.id.intro_img;
      ImageView introImg = ViewBindings.findChildViewById(rootView, id);
      if (introImg == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      id = R.id.mainNativeFull;
      View mainNativeFull = ViewBindings.findChildViewById(rootView, id);
      if (mainNativeFull == null) {
        break missingId;
      }
      // The nested layout is bound before swipeImage is looked up. A view missing inside
      // main_full_native is therefore reported by MainFullNativeBinding.bind, even if later ids
      // here are also absent.
      MainFullNativeBinding binding_mainNativeFull = MainFullNativeBinding.bind(mainNativeFull);

      id = R.id.swipeImage;
      ImageView swipeImage = ViewBindings.findChildViewById(rootView, id);
      if (swipeImage == null) {
        break missingId;
      }

      id = R.id.swipeRl;
      RelativeLayout swipeRl = ViewBindings.findChildViewById(rootView, id);
      if (swipeRl == null) {
        break missingId;
      }

      id = R.id.testView;
      View testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type raises
      // ClassCastException rather than the missing-view error.
      return new IntroRowBinding((RelativeLayout) rootView, btnNext, fullScreenRl, indicatorImg,
          introDescription, introGuidRl, introImg, introTitle, binding_mainNativeFull, swipeImage,
          swipeRl, testView);
    }
    // getResourceName gives package:type/entry, for example
    // com.galradex.distancelandareameasure:id/btn_next when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup. For example, if intro_img is absent after five earlier
    // hits, the message names intro_img and the five ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
