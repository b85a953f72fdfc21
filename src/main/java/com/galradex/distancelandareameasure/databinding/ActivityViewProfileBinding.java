/*
 * Gives typed access to the views of the profile screen layout. inflate builds the view tree from
 * activity_view_profile and hands it to bind. bind looks up each required child by id, checks that
 * it exists, and stores them all in one immutable object. Callers then reach views through the
 * public final fields and attach getRoot() to the screen. Instances are only created by bind, so
 * each one holds a non-null reference to every listed view, and a layout lacking one of them fails
 * at bind time rather than at first use.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

/**
 * Holds the root plus 22 public view fields, one of which, main, is the root itself.
 */
public final class ActivityViewProfileBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as main, because bind passes the root, cast to
   * RelativeLayout, for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final ImageView areaIcon;

  @NonNull
  public final RelativeLayout areaRl;

  @NonNull
  public final ImageView backSaved;

  @NonNull
  public final RelativeLayout blueRl;

  @NonNull
  public final LinearLayout detailsLl;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final RelativeLayout distanceRl;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView gpsMapTxTopbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCl;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final LinearLayout logoutRl;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it needs no null check and
   * always equals getRoot().
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView poi;

  @NonNull
  public final ImageView poiIcon;

  @NonNull
  public final RelativeLayout poiRl;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topBarSaved;

  /**
   * Private so that every instance passes through bind's null checks; it only copies the arguments
   * into the fields.
   */
  private ActivityViewProfileBinding(@NonNull RelativeLayout rootView, @NonNull TextView area,
      @NonNull ImageView areaIcon, @NonNull RelativeLayout areaRl, @NonNull ImageView backSaved,
      @NonNull RelativeLayout blueRl, @NonNull LinearLayout detailsLl, @NonNull TextView distance,
      @NonNull ImageView distanceIcon, @NonNull RelativeLayout distanceRl, @NonNull TextView email,
      @NonNull TextView gpsMapTxTopbar, @NonNull ImageView image, @NonNull CardView imageCl,
      @NonNull ImageView logoutIcon, @NonNull LinearLayout logoutRl, @NonNull RelativeLayout main,
      @NonNull TextView name, @NonNull TextView poi, @NonNull ImageView poiIcon,
      @NonNull RelativeLayout poiRl, @NonNull TextView title, @NonNull RelativeLayout topBarSaved) {
    this.rootView = rootView;
    this.area = area;
    this.areaIcon = areaIcon;
    this.areaRl = areaRl;
    this.backSaved = backSaved;
    this.blueRl = blueRl;
    this.detailsLl = detailsLl;
    this.distance = distance;
    this.distanceIcon = distanceIcon;
    this.distanceRl = distanceRl;
    this.email = email;
    this.gpsMapTxTopbar = gpsMapTxTopbar;
    this.image = image;
    this.imageCl = imageCl;
    this.logoutIcon = logoutIcon;
    this.logoutRl = logoutRl;
    this.main = main;
    this.name = name;
    this.poi = poi;
    this.poiIcon = poiIcon;
    this.poiRl = poiRl;
    this.title = title;
    this.topBarSaved = topBarSaved;
  }

  /**
   * Returns the same root instance that bind received, ready for setContentView or for adding to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means bind gets the layout's own root rather
    // than the parent, which the inflater returns when it attaches; a given parent still supplies
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_view_profile, parent, false);
    // The parent is not checked, so a true flag with a null parent throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in the fixed order below, and the first one found missing stops
   * the lookup. For example, if the layout has area but no areaIcon, id ends as R.id.areaIcon and
   * the exception names that resource.
   */
  @NonNull
  public static ActivityViewProfileBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below;
    // only passing every check reaches the constructor.
    missingId: {
      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaIcon;
      ImageView areaIcon = ViewBindings.findChildViewById(rootView, id);
      if (areaIcon == null) {
        break missingId;
      }

      id = R.id.areaRl;
      RelativeLayout areaRl = ViewBindings.findChildViewById(rootView, id);
      if (areaRl == null) {
        break missingId;
      }

      id = R.id.back_saved;
      ImageView backSaved = ViewBindings.findChildViewById(rootView, id);
      if (backSaved == null) {
        break missingId;
      }

      id = R.id.blueRl;
      RelativeLayout blueRl = ViewBindings.findChildViewById(rootView, id);
      if (blueRl == null) {
        break missingId;
      }

      id = R.id.detailsLl;
      LinearLayout detailsLl = ViewBindings.findChildViewById(rootView, id);
      if (detailsLl == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceIcon;
      ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = R.id.distanceRl;
      RelativeLayout distanceRl = ViewBindings.findChildViewById(rootView, id);
      if (distanceRl == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.gps_map_tx_topbar;
      TextView gpsMapTxTopbar = ViewBindings.findChildViewById(rootView, id);
      if (gpsMapTxTopbar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageCl;
      CardView imageCl = ViewBindings.findChildViewById(rootView, id);
      if (imageCl == null) {
        break missingId;
      }

      id = R.id.logoutIcon;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.logoutRl;
      LinearLayout logoutRl = ViewBindings.findChildViewById(rootView, id);
      if (logoutRl == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of producing the missing-view message.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.poi;
      TextView poi = ViewBindings.findChildViewById(rootView, id);
      if (poi == null) {
        break missingId;
      }

      id = R.id.poiIcon;
      ImageView poiIcon = ViewBindings.findChildViewById(rootView, id);
      if (poiIcon == null) {
        break missingId;
      }

      id = R.id.poiRl;
      RelativeLayout poiRl = ViewBindings.findChildViewById(rootView, id);
      if (poiRl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar_saved;
      RelativeLayout topBarSaved = ViewBindings.findChildViewById(rootView, id);
      if (topBarSaved == null) {
        break missingId;
      }

      return new ActivityViewProfileBinding((RelativeLayout) rootView, area, areaIcon, areaRl,
          backSaved, blueRl, detailsLl, distance, distanceIcon, distanceRl, email, gpsMapTxTopbar,
          image, imageCl, logoutIcon, logoutRl, main, name, poi, poiIcon, poiRl, title,
          topBarSaved);
    }
    // Turns the numeric id into its resource name in package:type/entry form for the message; the
    // error type is NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
