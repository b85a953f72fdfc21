/*
 * Exposes the language screen's views through typed fields bound once from the inflated layout:
 * the toolbar parts, the search field and its container, the RecyclerView and a nested section.
 * The inflate overloads build the tree and hand its root to bind. bind looks up nine children in a
 * fixed order and throws on the first one that is absent. The mainNative child is wrapped in its
 * own MainBigNativeBinding, so its inner views are reached through that object rather than through
 * fields here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galradex.distancelandareameasure.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backSave;

  @NonNull
  public final ImageView done;

  /**
   * Holds a nested binding object, not a view, so calls on it reach that binding's own fields.
   */
  @NonNull
  public final MainBigNativeBinding mainNative;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeToolbar;

  @NonNull
  public final ImageView search;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RelativeLayout searchRl;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to create an instance, and only after
   * every lookup has succeeded. Each field is assigned once and never changes.
   */
  private ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backSave,
      @NonNull ImageView done, @NonNull MainBigNativeBinding mainNative,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeToolbar,
      @NonNull ImageView search, @NonNull EditText searchEt, @NonNull RelativeLayout searchRl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backSave = backSave;
    this.done = done;
    this.mainNative = mainNative;
    this.recyclerView = recyclerView;
    this.relativeToolbar = relativeToolbar;
    this.search = search;
    this.searchEt = searchEt;
    this.searchRl = searchRl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens through addView,
    // so passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the value set just before a failed lookup
    // survives the break.
    int id;
    missingId: {
      id = R.id.back_save;
      ImageView backSave = ViewBindings.findChildViewById(rootView, id);
      if (backSave == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // Found as a plain View and passed to MainBigNativeBinding.bind. That nested binding is
      // built before the remaining lookups run, and it is dropped if one of them breaks out.
      id = R.id.mainNative;
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      MainBigNativeBinding binding_mainNative = MainBigNativeBinding.bind(mainNative);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_toolbar;
      RelativeLayout relativeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolbar == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchRl;
      RelativeLayout searchRl = ViewBindings.findChildViewById(rootView, id);
      if (searchRl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityLanguageBinding((RelativeLayout) rootView, backSave, done,
          binding_mainNative, recyclerView, relativeToolbar, search, searchEt, searchRl, tvTitle);
    }
    // For example, if searchEt is absent, id still equals R.id.searchEt, and the message ends with
    // that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
