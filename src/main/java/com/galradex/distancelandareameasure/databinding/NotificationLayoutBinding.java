/*
 * Holds typed references to the twenty views of notification_layout below its LinearLayout root.
 * Both inflate overloads inflate that layout and hand it to bind, which can also be called on an
 * existing root. bind resolves the ids in alphabetical order and builds the holder only when all
 * twenty are found. The first missing view stops the walk and is reported by resource name. Five
 * prefixes, fi, fo, o, th and to, each own one hour_ TextView, one _h_icon ImageView and one
 * _h_temp TextView. Alongside them are the single area_name, body_widget, description, main_icon
 * and temp views.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaName;

  /**
   * A LinearLayout found by id under the root. It is a different view from rootView, which
   * findChildViewById would not match.
   */
  @NonNull
  public final LinearLayout bodyWidget;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView fiHIcon;

  @NonNull
  public final TextView fiHTemp;

  @NonNull
  public final ImageView foHIcon;

  @NonNull
  public final TextView foHTemp;

  @NonNull
  public final TextView hourFi;

  @NonNull
  public final TextView hourFo;

  @NonNull
  public final TextView hourO;

  @NonNull
  public final TextView hourTh;

  @NonNull
  public final TextView hourTo;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final ImageView oHIcon;

  @NonNull
  public final TextView oHTemp;

  @NonNull
  public final TextView temp;

  @NonNull
  public final ImageView thHIcon;

  @NonNull
  public final TextView thHTemp;

  @NonNull
  public final ImageView toHIcon;

  @NonNull
  public final TextView toHTemp;

  /**
   * Only bind calls this, so all twenty-one references are non-null. The argument order must match
   * bind's call exactly, because most parameters share a type and a swap would still compile.
   */
  private NotificationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView areaName,
      @NonNull LinearLayout bodyWidget, @NonNull TextView description, @NonNull ImageView fiHIcon,
      @NonNull TextView fiHTemp, @NonNull ImageView foHIcon, @NonNull TextView foHTemp,
      @NonNull TextView hourFi, @NonNull TextView hourFo, @NonNull TextView hourO,
      @NonNull TextView hourTh, @NonNull TextView hourTo, @NonNull ImageView mainIcon,
      @NonNull ImageView oHIcon, @NonNull TextView oHTemp, @NonNull TextView temp,
      @NonNull ImageView thHIcon, @NonNull TextView thHTemp, @NonNull ImageView toHIcon,
      @NonNull TextView toHTemp) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.bodyWidget = bodyWidget;
    this.description = description;
    this.fiHIcon = fiHIcon;
    this.fiHTemp = fiHTemp;
    this.foHIcon = foHIcon;
    this.foHTemp = foHTemp;
    this.hourFi = hourFi;
    this.hourFo = hourFo;
    this.hourO = hourO;
    this.hourTh = hourTh;
    this.hourTo = hourTo;
    this.mainIcon = mainIcon;
    this.oHIcon = oHIcon;
    this.oHTemp = oHTemp;
    this.temp = temp;
    this.thHIcon = thHIcon;
    this.thHTemp = thHTemp;
    this.toHIcon = toHIcon;
    this.toHTemp = toHTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root keeps no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A parent, when given, only supplies layout params, and attachment
    // follows below.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed check breaks here and falls through to the throw below; only a full pass reaches
    // the return.
    missingId: {
      id = R.id.area_name;
      // Searches the root's children in order and returns the first match, so a duplicated id
      // resolves to the earliest child subtree that contains it.
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.body_widget;
      LinearLayout bodyWidget = ViewBindings.findChildViewById(rootView, id);
      if (bodyWidget == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The five prefixed groups start here. A single missing view in them aborts the whole bind,
      // even when the others are present.
      id = R.id.fi_h_icon;
      ImageView fiHIcon = ViewBindings.findChildViewById(rootView, id);
      if (fiHIcon == null) {
        break missingId;
      }

      id = R.id.fi_h_temp;
      TextView fiHTemp = ViewBindings.findChildViewById(rootView, id);
      if (fiHTemp == null) {
        break missingId;
      }

      id = R.id.fo_h_icon;
      ImageView foHIcon = ViewBindings.findChildViewById(rootView, id);
      if (foHIcon == null) {
        break missingId;
      }

      id = R.id.fo_h_temp;
      TextView foHTemp = ViewBindings.findChildViewById(rootView, id);
      if (foHTemp == null) {
        break missingId;
      }

      id = R.id.hour_fi;
      TextView hourFi = ViewBindings.findChildViewById(rootView, id);
      if (hourFi == null) {
        break missingId;
      }

      id = R.id.hour_fo;
      TextView hourFo = ViewBindings.findChildViewById(rootView, id);
      if (hourFo == null) {
        break missingId;
      }

      id = R.id.hour_o;
      TextView hourO = ViewBindings.findChildViewById(rootView, id);
      if (hourO == null) {
        break missingId;
      }

      id = R.id.hour_th;
      TextView hourTh = ViewBindings.findChildViewById(rootView, id);
      if (hourTh == null) {
        break missingId;
      }

      id = R.id.hour_to;
      TextView hourTo = ViewBindings.findChildViewById(rootView, id);
      if (hourTo == null) {
        break missingId;
      }

      id = R.id.main_icon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.o_h_icon;
      ImageView oHIcon = ViewBindings.findChildViewById(rootView, id);
      if (oHIcon == null) {
        break missingId;
      }

      id = R.id.o_h_temp;
      TextView oHTemp = ViewBindings.findChildViewById(rootView, id);
      if (oHTemp == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.th_h_icon;
      ImageView thHIcon = ViewBindings.findChildViewById(rootView, id);
      if (thHIcon == null) {
        break missingId;
      }

      id = R.id.th_h_temp;
      TextView thHTemp = ViewBindings.findChildViewById(rootView, id);
      if (thHTemp == null) {
        break missingId;
      }

      id = R.id.to_h_icon;
      ImageView toHIcon = ViewBindings.findChildViewById(rootView, id);
      if (toHIcon == null) {
        break missingId;
      }

      id = R.id.to_h_temp;
      TextView toHTemp = ViewBindings.findChildViewById(rootView, id);
      if (toHTemp == null) {
        break missingId;
      }

      // The root is cast unchecked. A root that is not a LinearLayout throws ClassCastException,
      // but only after all twenty lookups succeed.
      return new NotificationLayoutBinding((LinearLayout) rootView, areaName, bodyWidget,
          description, fiHIcon, fiHTemp, foHIcon, foHTemp, hourFi, hourFo, hourO, hourTh, hourTo,
          mainIcon, oHIcon, oHTemp, temp, thHIcon, thHTemp, toHIcon, toHTemp);
    }
    // id is the last one assigned, which is the lookup that failed. For example, a missing hour_o
    // reports a name ending in id/hour_o.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
