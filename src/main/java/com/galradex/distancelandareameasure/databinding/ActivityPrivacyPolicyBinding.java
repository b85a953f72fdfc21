/*
 * Holds direct references to the root, a back image, a title text, a WebView and a top bar of the
 * activity_privacy_policy layout. inflate creates the view tree and hands it to bind, which finds
 * the four children by ID in a fixed order and throws on the first one missing.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backSaved;

  @NonNull
  public final TextView gpsMapTxTopbar;

  @NonNull
  public final WebView privacy;

  @NonNull
  public final RelativeLayout topBarSaved;

  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backSaved, @NonNull TextView gpsMapTxTopbar, @NonNull WebView privacy,
      @NonNull RelativeLayout topBarSaved) {
    this.rootView = rootView;
    this.backSaved = backSaved;
    this.gpsMapTxTopbar = gpsMapTxTopbar;
    this.privacy = privacy;
    this.topBarSaved = topBarSaved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root is returned
    // standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, then adds the root itself; a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is set before each lookup, so a break carries the ID of the first missing view out of
    // this block; lookups stop there.
    missingId: {
      id = R.id.back_saved;
      ImageView backSaved = ViewBindings.findChildViewById(rootView, id);
      if (backSaved == null) {
        break missingId;
      }

      id = R.id.gps_map_tx_topbar;
      TextView gpsMapTxTopbar = ViewBindings.findChildViewById(rootView, id);
      if (gpsMapTxTopbar == null) {
        break missingId;
      }

      id = R.id.privacy;
      WebView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.top_bar_saved;
      RelativeLayout topBarSaved = ViewBindings.findChildViewById(rootView, id);
      if (topBarSaved == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, backSaved, gpsMapTxTopbar,
          privacy, topBarSaved);
    }
    // Only reached after a break; the resource name of the missing ID makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
