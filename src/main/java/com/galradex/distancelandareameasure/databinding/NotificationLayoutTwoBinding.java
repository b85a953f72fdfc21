/*
 * Binds the four views of notification_layout_two (area_name, description, main_icon and temp)
 * under a LinearLayout root. The inflate overloads feed their inflated root into bind, which
 * checks the ids in that order and throws with the resource name of the first one missing. The
 * same four R.id constants are also looked up by NotificationLayoutBinding.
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

public final class NotificationLayoutTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaName;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final TextView temp;

  /**
   * Only bind constructs instances, and only after every lookup has returned a view.
   */
  private NotificationLayoutTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView areaName,
      @NonNull TextView description, @NonNull ImageView mainIcon, @NonNull TextView temp) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.description = description;
    this.mainIcon = mainIcon;
    this.temp = temp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent only supplies layout params. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.notification_layout_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.area_name;
      TextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.main_icon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      // Unchecked cast of the root: a root that is not a LinearLayout throws ClassCastException.
      return new NotificationLayoutTwoBinding((LinearLayout) rootView, areaName, description,
          mainIcon, temp);
    }
    // Resolves the id of the failed lookup. For example, a missing temp gives a name ending in
    // id/temp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
