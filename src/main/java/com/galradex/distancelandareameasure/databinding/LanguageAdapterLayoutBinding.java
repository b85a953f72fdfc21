/*
 * Binds a language_adapter_layout row: an icon, a RelativeLayout holder, a name text and a
 * selection image, all under a ConstraintLayout root. inflate loads the layout and delegates to
 * bind, which resolves the children in order and stops at the first missing one with a
 * NullPointerException naming its id. The root itself is also exposed as mainCl.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class LanguageAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout innerCl;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root; getRoot()
   * and mainCl are interchangeable.
   */
  @NonNull
  public final ConstraintLayout mainCl;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selectIcon;

  private LanguageAdapterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout innerCl, @NonNull ConstraintLayout mainCl, @NonNull TextView name,
      @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.innerCl = innerCl;
    this.mainCl = mainCl;
    this.name = name;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the row view itself. A given parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.language_adapter_layout, parent, false);
    // A null parent here fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inner_Cl;
      RelativeLayout innerCl = ViewBindings.findChildViewById(rootView, id);
      if (innerCl == null) {
        break missingId;
      }

      // mainCl needs no lookup and cannot fail because it is the root, so id is not updated for
      // it.
      ConstraintLayout mainCl = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // Both casts require the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LanguageAdapterLayoutBinding((ConstraintLayout) rootView, icon, innerCl, mainCl,
          name, selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If name is the first absent view, id holds R.id.name, so the message names it and
    // select_icon is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
