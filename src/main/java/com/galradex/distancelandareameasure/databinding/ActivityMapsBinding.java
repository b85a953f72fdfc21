/*
 * Gives typed access to the main map screen's views: floating action buttons, undo and redo icons,
 * measurement readouts, the drawer and navigation menu, the photo list and the selected-point card
 * with its coordinates. It also holds a bindable MapViewModel slot. Like other ViewDataBinding
 * types, it is produced by inflateInternal or bind keyed by R.layout.activity_maps. The class is
 * abstract, so the returned object is a subclass that must implement setViewModel. The
 * bottomSheet, gpsLayout and searchLayout fields are themselves bindings, so their inner views are
 * reached through them and not through fields here.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.utils.MyLinear;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityMapsBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton addPhoto;

  @NonNull
  public final AppCompatImageView backward;

  @NonNull
  public final MyLinear bottomLay;

  /**
   * A nested binding object rather than a view. The same holds for gpsLayout and searchLayout
   * below.
   */
  @NonNull
  public final AddPhotoDialogBinding bottomSheet;

  @NonNull
  public final DrawerLayout drawerLay;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabArea;

  @NonNull
  public final FloatingActionButton fabDistance;

  @NonNull
  public final FloatingActionButton fabPov;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final GpsLayoutBinding gpsLayout;

  @NonNull
  public final TextView measureDesc;

  @NonNull
  public final LinearLayoutCompat measureDetail;

  @NonNull
  public final LinearLayoutCompat measureTab;

  @NonNull
  public final TextView measureValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final NavigationView navigationMenu;

  @NonNull
  public final RecyclerView photoRecycle;

  @NonNull
  public final AppCompatImageView removeAdd;

  @NonNull
  public final AppCompatImageView revert;

  @NonNull
  public final ConstraintLayout rootParent;

  @NonNull
  public final MyLinear saveMeasureImgLay;

  @NonNull
  public final FragmentSearchBinding searchLayout;

  @NonNull
  public final TextView secTxt;

  @NonNull
  public final TextView selectedLat;

  @NonNull
  public final TextView selectedLng;

  @NonNull
  public final MaterialCardView selectedMarkCard;

  @NonNull
  public final AppCompatImageView selectedMarkImg;

  @Bindable
  protected MapViewModel mViewModel;

  /**
   * The first three arguments go to the ViewDataBinding constructor. Every view and nested-binding
   * field is assigned exactly once here and cannot change afterwards, because all of them are
   * final.
   */
  protected ActivityMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ExtendedFloatingActionButton addPhoto, @NonNull AppCompatImageView backward,
      @NonNull MyLinear bottomLay, @NonNull AddPhotoDialogBinding bottomSheet,
      @NonNull DrawerLayout drawerLay, @NonNull FloatingActionButton fab,
      @NonNull FloatingActionButton fabArea, @NonNull FloatingActionButton fabDistance,
      @NonNull FloatingActionButton fabPov, @NonNull TextView firstText,
      @NonNull AppCompatImageView forward, @NonNull FragmentContainerView fragmentContainer,
      @NonNull GpsLayoutBinding gpsLayout, @NonNull TextView measureDesc,
      @NonNull LinearLayoutCompat measureDetail, @NonNull LinearLayoutCompat measureTab,
      @NonNull TextView measureValue, @NonNull TextView name,
      @NonNull NavigationView navigationMenu, @NonNull RecyclerView photoRecycle,
      @NonNull AppCompatImageView removeAdd, @NonNull AppCompatImageView revert,
      @NonNull ConstraintLayout rootParent, @NonNull MyLinear saveMeasureImgLay,
      @NonNull FragmentSearchBinding searchLayout, @NonNull TextView secTxt,
      @NonNull TextView selectedLat, @NonNull TextView selectedLng,
      @NonNull MaterialCardView selectedMarkCard, @NonNull AppCompatImageView selectedMarkImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoto = addPhoto;
    this.backward = backward;
    this.bottomLay = bottomLay;
    this.bottomSheet = bottomSheet;
    this.drawerLay = drawerLay;
    this.fab = fab;
    this.fabArea = fabArea;
    this.fabDistance = fabDistance;
    this.fabPov = fabPov;
    this.firstText = firstText;
    this.forward = forward;
    this.fragmentContainer = fragmentContainer;
    this.gpsLayout = gpsLayout;
    this.measureDesc = measureDesc;
    this.measureDetail = measureDetail;
    this.measureTab = measureTab;
    this.measureValue = measureValue;
    this.name = name;
    this.navigationMenu = navigationMenu;
    this.photoRecycle = photoRecycle;
    this.removeAdd = removeAdd;
    this.revert = revert;
    this.rootParent = rootParent;
    this.saveMeasureImgLay = saveMeasureImgLay;
    this.searchLayout = searchLayout;
    this.secTxt = secTxt;
    this.selectedLat = selectedLat;
    this.selectedLng = selectedLng;
    this.selectedMarkCard = selectedMarkCard;
    this.selectedMarkImg = selectedMarkImg;
  }

  /**
   * Abstract, so a subclass decides how the view model is stored and passed to the layout. The
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_maps, attaching it to root only when attachToRoot is true, and returns the
    // binding tied to that layout.
    return ViewDataBinding.<ActivityMapsBinding>inflateInternal(inflater, R.layout.activity_maps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-only overload, which inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityMapsBinding>inflateInternal(inflater, R.layout.activity_maps, null, false, component);
  }

  public static ActivityMapsBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of an activity_maps tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for activity_maps being this type; a view from
    // another layout fails here or in bind.
    return (ActivityMapsBinding)bind(component, view, R.layout.activity_maps);
  }
}
