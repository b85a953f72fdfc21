/*
 * Wraps one inflated activity_app_subscription_offer view tree and exposes its named children, a
 * LottieAnimationView among them, as typed final fields. inflate builds the tree from the layout,
 * adds it to a parent only if asked, and calls bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one missing. The root must be a RelativeLayout and doubles
 * as the main field.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galradex.distancelandareameasure.R;

public final class ActivityAppSubscriptionOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout closeRl;

  @NonNull
  public final RelativeLayout defRl;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView iconPr;

  /**
   * Found under the loading id; bind needs a LottieAnimationView or subclass there, so a plain
   * View under that id fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loading;

  /**
   * Same object as rootView and getRoot(); bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView prTxt;

  @NonNull
  public final RelativeLayout premium;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final TextView yearPrice;

  @NonNull
  public final TextView yearPriceBlue;

  @NonNull
  public final TextView yearPriceTotal;

  /**
   * Called only from bind with every view already found; several parameters share a type, so the
   * argument order in bind must match this list position by position.
   */
  private ActivityAppSubscriptionOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull RelativeLayout closeRl, @NonNull RelativeLayout defRl,
      @NonNull LinearLayout footer, @NonNull ImageView iconPr,
      @NonNull LottieAnimationView loading, @NonNull RelativeLayout main, @NonNull TextView policy,
      @NonNull TextView prTxt, @NonNull RelativeLayout premium, @NonNull TextView subscription,
      @NonNull VideoView videoView, @NonNull TextView yearPrice, @NonNull TextView yearPriceBlue,
      @NonNull TextView yearPriceTotal) {
    this.rootView = rootView;
    this.close = close;
    this.closeRl = closeRl;
    this.defRl = defRl;
    this.footer = footer;
    this.iconPr = iconPr;
    this.loading = loading;
    this.main = main;
    this.policy = policy;
    this.prTxt = prTxt;
    this.premium = premium;
    this.subscription = subscription;
    this.videoView = videoView;
    this.yearPrice = yearPrice;
    this.yearPriceBlue = yearPriceBlue;
    this.yearPriceTotal = yearPriceTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSubscriptionOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and stays detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSubscriptionOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root rather than the parent; the
    // parent still supplies LayoutParams, and attaching follows separately. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_app_subscription_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSubscriptionOfferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks here with id holding the id just tried, which skips the return.
    // Lookups go in the listed order, so if both defRl and loading are missing, the message names
    // defRl.
    missingId: {
      id = R.id.close;
      // Searches below rootView, not the root itself. A null result means the id is absent, while
      // a view of the wrong class throws ClassCastException on assignment.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeRl;
      RelativeLayout closeRl = ViewBindings.findChildViewById(rootView, id);
      if (closeRl == null) {
        break missingId;
      }

      id = R.id.defRl;
      RelativeLayout defRl = ViewBindings.findChildViewById(rootView, id);
      if (defRl == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.iconPr;
      ImageView iconPr = ViewBindings.findChildViewById(rootView, id);
      if (iconPr == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is main; this cast fails with ClassCastException for a root that is not a
      // RelativeLayout, after close through loading have already been checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.prTxt;
      TextView prTxt = ViewBindings.findChildViewById(rootView, id);
      if (prTxt == null) {
        break missingId;
      }

      id = R.id.premium;
      RelativeLayout premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.yearPrice;
      TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearPrice == null) {
        break missingId;
      }

      id = R.id.yearPriceBlue;
      TextView yearPriceBlue = ViewBindings.findChildViewById(rootView, id);
      if (yearPriceBlue == null) {
        break missingId;
      }

      id = R.id.yearPriceTotal;
      TextView yearPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (yearPriceTotal == null) {
        break missingId;
      }

      return new ActivityAppSubscriptionOfferBinding((RelativeLayout) rootView, close, closeRl,
          defRl, footer, iconPr, loading, main, policy, prTxt, premium, subscription, videoView,
          yearPrice, yearPriceBlue, yearPriceTotal);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
