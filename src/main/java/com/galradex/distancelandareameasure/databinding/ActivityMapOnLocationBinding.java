/*
 * Gives typed access to the map-on-location screen's views: the header, the search bar with its
 * field and icon, the name text, and the add and address containers. The inflate overloads create
 * the tree from R.layout.activity_map_on_location and pass its root to bind. bind resolves eight
 * children in declaration order and creates the instance only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class ActivityMapOnLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout add;

  @NonNull
  public final RelativeLayout addressLl;

  @NonNull
  public final ImageView backSave;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Private, so instances only come from bind after every lookup has succeeded. Each reference is
   * set once and stays fixed for the binding's life.
   */
  private ActivityMapOnLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout add, @NonNull RelativeLayout addressLl,
      @NonNull ImageView backSave, @NonNull ConstraintLayout header, @NonNull TextView name,
      @NonNull EditText search, @NonNull RelativeLayout searchBar,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.add = add;
    this.addressLl = addressLl;
    this.backSave = backSave;
    this.header = header;
    this.name = name;
    this.search = search;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapOnLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false yield a detached tree whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapOnLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is attached by addView afterwards.
    // A true flag with a null parent therefore throws on that call.
    View root = inflater.inflate(R.layout.activity_map_on_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapOnLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was not found. The checks stop at the first failure, and later ids are not tried.
    missingId: {
      id = R.id.add;
      RelativeLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addressLl;
      RelativeLayout addressLl = ViewBindings.findChildViewById(rootView, id);
      if (addressLl == null) {
        break missingId;
      }

      id = R.id.back_save;
      ImageView backSave = ViewBindings.findChildViewById(rootView, id);
      if (backSave == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchBar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root is another type throws
      // ClassCastException even though all children were found.
      return new ActivityMapOnLocationBinding((RelativeLayout) rootView, add, addressLl, backSave,
          header, name, search, searchBar, searchIcon);
    }
    // For example, if searchBar is the first view absent, id equals R.id.searchBar, and the
    // message carries that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
