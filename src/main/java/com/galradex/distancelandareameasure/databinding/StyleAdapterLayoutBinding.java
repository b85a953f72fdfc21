/*
 * Binds the style_adapter_layout item, a RelativeLayout root that holds a compass ImageView.
 * inflate creates the layout and passes its root to bind. bind finds the compass and throws a
 * NullPointerException naming its id if it is absent. Otherwise it wraps the root, which also
 * serves as mainRl.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class StyleAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView compass;

  @NonNull
  public final RelativeLayout mainRl;

  private StyleAdapterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView compass,
      @NonNull RelativeLayout mainRl) {
    this.rootView = rootView;
    this.compass = compass;
    this.mainRl = mainRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the new root. Attaching, if asked for, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.style_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleAdapterLayoutBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so a failure is reported right here without the labeled block
    // used in the other bindings.
    ImageView compass = ViewBindings.findChildViewById(rootView, R.id.compass);
    if (compass == null) {
      String missingId = rootView.getResources().getResourceName(R.id.compass);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // mainRl is the root itself; findChildViewById searches only below the root, so the root is
    // cast instead. A root that is not a RelativeLayout fails with ClassCastException.
    RelativeLayout mainRl = (RelativeLayout) rootView;

    return new StyleAdapterLayoutBinding((RelativeLayout) rootView, compass, mainRl);
  }
}
