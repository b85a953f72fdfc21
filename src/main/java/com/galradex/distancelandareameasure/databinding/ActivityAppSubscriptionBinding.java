/*
 * Wraps one inflated activity_app_subscription view tree and exposes its named children as typed
 * final fields. The two inflate methods build the tree from the layout resource, add it to a
 * parent only if asked, and pass it to bind. bind can also be called directly on a tree inflated
 * elsewhere. bind finds every listed child by id beneath the root and builds the instance through
 * the private constructor, so an instance exists only when all of them were found. The root must
 * be a RelativeLayout and serves both as getRoot() and as the main field.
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

import com.galradex.distancelandareameasure.R;

/**
 * Implements ViewBinding so callers can reach the tree through getRoot; it holds no state besides
 * view references, and none of them is ever reassigned.
 */
public final class ActivityAppSubscriptionBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot; the same object is also exposed
   * publicly as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and every other public field is filled by bind from a successful lookup and is final, and
   * bind throws rather than passing null, so each field stays non-null for the life of the
   * binding.
   */
  @NonNull
  public final RelativeLayout btnMonth;

  @NonNull
  public final RelativeLayout btnThreeMonth;

  @NonNull
  public final RelativeLayout btnYear;

  @NonNull
  public final RelativeLayout btnYearRl;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout closeRl;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView iconPr;

  @NonNull
  public final ImageView logo;

  /**
   * Not looked up as a child: bind fills this with the root view itself, so main and getRoot() are
   * the same object and any change to one shows on the other.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView monthButton;

  @NonNull
  public final TextView monthPrice;

  @NonNull
  public final TextView monthPriceTwo;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final TextView monthly3;

  @NonNull
  public final LinearLayout newLl;

  @NonNull
  public final TextView offDetails;

  @NonNull
  public final TextView payFor365;

  @NonNull
  public final TextView payMonth1;

  @NonNull
  public final TextView payMonth3;

  @NonNull
  public final TextView payMonthYear;

  @NonNull
  public final TextView payfor30;

  @NonNull
  public final TextView payfor90;

  @NonNull
  public final LinearLayout perMonth3MBg;

  @NonNull
  public final LinearLayout perMonthMonthBg;

  @NonNull
  public final LinearLayout perMonthYearBg;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView prTxt;

  @NonNull
  public final RelativeLayout premium;

  @NonNull
  public final TextView pyp1;

  @NonNull
  public final TextView pyp3;

  @NonNull
  public final TextView pypYear;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final ImageView threeMonthButton;

  @NonNull
  public final TextView threeMonthPrice;

  @NonNull
  public final TextView threeMonthPriceTwo;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView yearButton;

  @NonNull
  public final TextView yearPrice;

  @NonNull
  public final TextView yearPriceTwo;

  @NonNull
  public final TextView yearlyPlan;

  /**
   * Only bind calls this, after every argument was found, and it passes the root both as rootView
   * and as main. Many parameters share a type (TextView, ImageView, RelativeLayout), so swapping
   * two of them in the call still compiles but binds the wrong views; fields, parameters,
   * assignments and the call in bind must keep the same order.
   */
  private ActivityAppSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnMonth, @NonNull RelativeLayout btnThreeMonth,
      @NonNull RelativeLayout btnYear, @NonNull RelativeLayout btnYearRl, @NonNull ImageView close,
      @NonNull RelativeLayout closeRl, @NonNull LinearLayout footer, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull ImageView iconPr, @NonNull ImageView logo,
      @NonNull RelativeLayout main, @NonNull ImageView monthButton, @NonNull TextView monthPrice,
      @NonNull TextView monthPriceTwo, @NonNull TextView monthly, @NonNull TextView monthly3,
      @NonNull LinearLayout newLl, @NonNull TextView offDetails, @NonNull TextView payFor365,
      @NonNull TextView payMonth1, @NonNull TextView payMonth3, @NonNull TextView payMonthYear,
      @NonNull TextView payfor30, @NonNull TextView payfor90, @NonNull LinearLayout perMonth3MBg,
      @NonNull LinearLayout perMonthMonthBg, @NonNull LinearLayout perMonthYearBg,
      @NonNull TextView policy, @NonNull TextView prTxt, @NonNull RelativeLayout premium,
      @NonNull TextView pyp1, @NonNull TextView pyp3, @NonNull TextView pypYear,
      @NonNull TextView subscription, @NonNull ImageView threeMonthButton,
      @NonNull TextView threeMonthPrice, @NonNull TextView threeMonthPriceTwo,
      @NonNull VideoView videoView, @NonNull ImageView yearButton, @NonNull TextView yearPrice,
      @NonNull TextView yearPriceTwo, @NonNull TextView yearlyPlan) {
    // Plain assignments; nothing in the view tree is touched, so building the binding has no side
    // effect on the views.
    this.rootView = rootView;
    this.btnMonth = btnMonth;
    this.btnThreeMonth = btnThreeMonth;
    this.btnYear = btnYear;
    this.btnYearRl = btnYearRl;
    this.close = close;
    this.closeRl = closeRl;
    this.footer = footer;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.iconPr = iconPr;
    this.logo = logo;
    this.main = main;
    this.monthButton = monthButton;
    this.monthPrice = monthPrice;
    this.monthPriceTwo = monthPriceTwo;
    this.monthly = monthly;
    this.monthly3 = monthly3;
    this.newLl = newLl;
    this.offDetails = offDetails;
    this.payFor365 = payFor365;
    this.payMonth1 = payMonth1;
    this.payMonth3 = payMonth3;
    this.payMonthYear = payMonthYear;
    this.payfor30 = payfor30;
    this.payfor90 = payfor90;
    this.perMonth3MBg = perMonth3MBg;
    this.perMonthMonthBg = perMonthMonthBg;
    this.perMonthYearBg = perMonthYearBg;
    this.policy = policy;
    this.prTxt = prTxt;
    this.premium = premium;
    this.pyp1 = pyp1;
    this.pyp3 = pyp3;
    this.pypYear = pypYear;
    this.subscription = subscription;
    this.threeMonthButton = threeMonthButton;
    this.threeMonthPrice = threeMonthPrice;
    this.threeMonthPriceTwo = threeMonthPriceTwo;
    this.videoView = videoView;
    this.yearButton = yearButton;
    this.yearPrice = yearPrice;
    this.yearPriceTwo = yearPriceTwo;
    this.yearlyPlan = yearlyPlan;
  }

  /**
   * Returns the exact view bind was given, which for the inflate paths is the freshly inflated
   * root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching: the root is created without a container, so its
   * layout attributes are not turned into LayoutParams and the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityAppSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because LayoutInflater
    // returns the parent instead of the new view when it attaches, and bind needs the new root.
    // The parent is still passed so the root's layout attributes become LayoutParams suited to
    // that parent.
    View root = inflater.inflate(R.layout.activity_app_subscription, parent, false);
    // Attaching happens by hand after inflation and before bind; this branch needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as a direct call to bind.
    return bind(root);
  }

  /**
   * Accepts any view, from inflate or from elsewhere, provided it is a RelativeLayout with every
   * required id somewhere beneath it.
   */
  @NonNull
  public static ActivityAppSubscriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labelled block: a failed lookup breaks out of it with id still holding the id just tried,
    // which skips the return and falls through to the throw. Lookups run top to bottom, so when
    // several views are missing only the first in this order is named. Example: if btnMonth is
    // present but btnThreeMonth is not, the break comes at the second check and the message names
    // btnThreeMonth's resource.
    missingId: {
      id = R.id.btnMonth;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id. The result is cast to the declared type, so a view of a
      // different class under this id throws ClassCastException instead of taking the missing-id
      // path.
      RelativeLayout btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btnThreeMonth;
      RelativeLayout btnThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnThreeMonth == null) {
        break missingId;
      }

      id = R.id.btnYear;
      RelativeLayout btnYear = ViewBindings.findChildViewById(rootView, id);
      if (btnYear == null) {
        break missingId;
      }

      id = R.id.btnYearRl;
      RelativeLayout btnYearRl = ViewBindings.findChildViewById(rootView, id);
      if (btnYearRl == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeRl;
      RelativeLayout closeRl = ViewBindings.findChildViewById(rootView, id);
      if (closeRl == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.iconPr;
      ImageView iconPr = ViewBindings.findChildViewById(rootView, id);
      if (iconPr == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // main needs no lookup because it is the root. This cast throws ClassCastException if the
      // root is not a RelativeLayout, after the lookups above have already passed.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.monthButton;
      ImageView monthButton = ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.monthPrice;
      TextView monthPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthPrice == null) {
        break missingId;
      }

      id = R.id.monthPriceTwo;
      TextView monthPriceTwo = ViewBindings.findChildViewById(rootView, id);
      if (monthPriceTwo == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.monthly3;
      TextView monthly3 = ViewBindings.findChildViewById(rootView, id);
      if (monthly3 == null) {
        break missingId;
      }

      id = R.id.newLl;
      LinearLayout newLl = ViewBindings.findChildViewById(rootView, id);
      if (newLl == null) {
        break missingId;
      }

      id = R.id.offDetails;
      TextView offDetails = ViewBindings.findChildViewById(rootView, id);
      if (offDetails == null) {
        break missingId;
      }

      id = R.id.payFor365;
      TextView payFor365 = ViewBindings.findChildViewById(rootView, id);
      if (payFor365 == null) {
        break missingId;
      }

      id = R.id.payMonth1;
      TextView payMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (payMonth1 == null) {
        break missingId;
      }

      id = R.id.payMonth3;
      TextView payMonth3 = ViewBindings.findChildViewById(rootView, id);
      if (payMonth3 == null) {
        break missingId;
      }

      id = R.id.payMonthYear;
      TextView payMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (payMonthYear == null) {
        break missingId;
      }

      id = R.id.payfor30;
      TextView payfor30 = ViewBindings.findChildViewById(rootView, id);
      if (payfor30 == null) {
        break missingId;
      }

      id = R.id.payfor90;
      TextView payfor90 = ViewBindings.findChildViewById(rootView, id);
      if (payfor90 == null) {
        break missingId;
      }

      id = R.id.perMonth3MBg;
      LinearLayout perMonth3MBg = ViewBindings.findChildViewById(rootView, id);
      if (perMonth3MBg == null) {
        break missingId;
      }

      id = R.id.perMonthMonthBg;
      LinearLayout perMonthMonthBg = ViewBindings.findChildViewById(rootView, id);
      if (perMonthMonthBg == null) {
        break missingId;
      }

      id = R.id.perMonthYearBg;
      LinearLayout perMonthYearBg = ViewBindings.findChildViewById(rootView, id);
      if (perMonthYearBg == null) {
        break missingId;
      }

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

      id = R.id.pyp1;
      TextView pyp1 = ViewBindings.findChildViewById(rootView, id);
      if (pyp1 == null) {
        break missingId;
      }

      id = R.id.pyp3;
      TextView pyp3 = ViewBindings.findChildViewById(rootView, id);
      if (pyp3 == null) {
        break missingId;
      }

      id = R.id.pypYear;
      TextView pypYear = ViewBindings.findChildViewById(rootView, id);
      if (pypYear == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.threeMonthButton;
      ImageView threeMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthButton == null) {
        break missingId;
      }

      id = R.id.threeMonthPrice;
      TextView threeMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthPrice == null) {
        break missingId;
      }

      id = R.id.threeMonthPriceTwo;
      TextView threeMonthPriceTwo = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthPriceTwo == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.yearButton;
      ImageView yearButton = ViewBindings.findChildViewById(rootView, id);
      if (yearButton == null) {
        break missingId;
      }

      id = R.id.yearPrice;
      TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearPrice == null) {
        break missingId;
      }

      id = R.id.yearPriceTwo;
      TextView yearPriceTwo = ViewBindings.findChildViewById(rootView, id);
      if (yearPriceTwo == null) {
        break missingId;
      }

      id = R.id.yearlyPlan;
      TextView yearlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPlan == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in first as rootView and again
      // through main, and the argument order must match the constructor position by position.
      return new ActivityAppSubscriptionBinding((RelativeLayout) rootView, btnMonth, btnThreeMonth,
          btnYear, btnYearRl, close, closeRl, footer, icon1, icon2, icon3, icon4, icon5, iconPr,
          logo, main, monthButton, monthPrice, monthPriceTwo, monthly, monthly3, newLl, offDetails,
          payFor365, payMonth1, payMonth3, payMonthYear, payfor30, payfor90, perMonth3MBg,
          perMonthMonthBg, perMonthYearBg, policy, prTxt, premium, pyp1, pyp3, pypYear, subscription,
          threeMonthButton, threeMonthPrice, threeMonthPriceTwo, videoView, yearButton, yearPrice,
          yearPriceTwo, yearlyPlan);
    }
    // id still holds the failed id here; getResourceName expands it to its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so handlers catching other exception types do not
    // intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
