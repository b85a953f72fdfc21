/*
 * Binds the search_list_layout row, a ConstraintLayout holding an image and a text view. inflate
 * creates the layout, detached unless asked to attach, then passes the root to bind. bind finds
 * both children and throws a NullPointerException naming the first missing id. The constructor is
 * private and reached only after both lookups succeed, so the two public fields are never null.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class SearchListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView locationSearchListLayout;

  @NonNull
  public final TextView text1;

  private SearchListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView locationSearchListLayout, @NonNull TextView text1) {
    this.rootView = rootView;
    this.locationSearchListLayout = locationSearchListLayout;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps LayoutInflater returning the new root rather than the parent, while
    // the parent still supplies layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.search_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.location_search_list_layout;
      // The lookup searches only below the root and yields null when the id is absent.
      ImageView locationSearchListLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchListLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new SearchListLayoutBinding((ConstraintLayout) rootView, locationSearchListLayout,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
