/*
 * Declares the binding type for the activity_maps_new layout. It holds one final reference for
 * each view with an id, four included-layout bindings (bottomSheet, bsdCall, gpsLayout,
 * searchLayout) and a bindable MapViewModel. A concrete subclass supplies setViewModel and passes
 * every view in through the protected constructor, which assigns each field once. The static
 * inflate and bind methods create a binding for the layout, or attach one to an existing view,
 * through ViewDataBinding using R.layout.activity_maps_new.
 */
package com.galradex.distancelandareameasure.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.utils.MyLinear;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.material.card.MaterialCardView;

/**
 * Callers keep this abstract type and reach the views through its fields, while the subclass
 * handles observation and rebinding.
 */
public abstract class ActivityMapsNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backMaps;

  @NonNull
  public final AppCompatImageView backward;

  @NonNull
  public final ConstraintLayout bottomLay;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * This field holds a binding, not a View, so views inside the included layout are reached
   * through its own fields.
   */
  @NonNull
  public final AddPhotoDialogBinding bottomSheet;

  /**
   * This is an included-layout binding like bottomSheet, so its views are reached through its
   * fields.
   */
  @NonNull
  public final BottomSheetDialogLayoutBinding bsdCall;

  @NonNull
  public final ImageView cancelMaps;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView currentLocation;

  @NonNull
  public final ImageView deleteMaps;

  @NonNull
  public final ImageView editMaps;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final RelativeLayout fabArea;

  @NonNull
  public final RelativeLayout fabDistance;

  @NonNull
  public final RelativeLayout fabPov;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout gotoPrem;

  @NonNull
  public final GpsLayoutBinding gpsLayout;

  @NonNull
  public final TextView gpsMapTxTopbar;

  @NonNull
  public final ImageButton icon1;

  @NonNull
  public final ImageButton icon2;

  @NonNull
  public final ImageView importMaps;

  @NonNull
  public final ImageView mapModeMaps;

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
  public final LottieAnimationView offerGif;

  @NonNull
  public final LinearLayout offerRl;

  @NonNull
  public final RecyclerView photoRecycle;

  @NonNull
  public final ImageView preIcon1;

  @NonNull
  public final ImageView preIcon2;

  @NonNull
  public final ImageView preIcon3;

  @NonNull
  public final ImageView preIcon4;

  @NonNull
  public final LinearLayout preLl1;

  @NonNull
  public final LinearLayout preLl2;

  @NonNull
  public final LinearLayout preLl3;

  @NonNull
  public final LinearLayout preLl4;

  @NonNull
  public final ImageView preSwitch;

  @NonNull
  public final AppCompatImageView removeAdd;

  @NonNull
  public final AppCompatImageView revert;

  @NonNull
  public final ConstraintLayout rootParent;

  @NonNull
  public final ImageView saveMaps;

  @NonNull
  public final MyLinear saveMeasureImgLay;

  @NonNull
  public final FragmentSearchBinding searchLayout;

  @NonNull
  public final ImageView searchMaps;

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

  @NonNull
  public final ImageView shareMaps;

  @NonNull
  public final ImageView shimmerBg;

  @NonNull
  public final ImageView startMaps;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ConstraintLayout topBarMaps;

  @NonNull
  public final ImageView zoomIn;

  @NonNull
  public final ImageView zoomOut;

  /**
   * Written by the subclass in setViewModel and read by getViewModel. It is null until a model is
   * set.
   */
  @Bindable
  protected MapViewModel mViewModel;

  /**
   * The parameters come in alphabetical order of field name and are assigned one to one. Many
   * share a type, such as ImageView or TextView, so two swapped arguments would still compile but
   * point fields at the wrong views. _localFieldCount is the number of observable slots the
   * subclass tracks.
   */
  protected ActivityMapsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backMaps, AppCompatImageView backward, ConstraintLayout bottomLay,
      LinearLayout bottomLl, AddPhotoDialogBinding bottomSheet,
      BottomSheetDialogLayoutBinding bsdCall, ImageView cancelMaps,
      ConstraintLayout constraintLayout2, TextView countdown, ImageView currentLocation,
      ImageView deleteMaps, ImageView editMaps, RelativeLayout fab, RelativeLayout fabArea,
      RelativeLayout fabDistance, RelativeLayout fabPov, TextView firstText,
      AppCompatImageView forward, FrameLayout fragmentContainer, RelativeLayout gotoPrem,
      GpsLayoutBinding gpsLayout, TextView gpsMapTxTopbar, ImageButton icon1, ImageButton icon2,
      ImageView importMaps, ImageView mapModeMaps, TextView measureDesc,
      LinearLayoutCompat measureDetail, LinearLayoutCompat measureTab, TextView measureValue,
      TextView name, LottieAnimationView offerGif, LinearLayout offerRl, RecyclerView photoRecycle,
      ImageView preIcon1, ImageView preIcon2, ImageView preIcon3, ImageView preIcon4,
      LinearLayout preLl1, LinearLayout preLl2, LinearLayout preLl3, LinearLayout preLl4,
      ImageView preSwitch, AppCompatImageView removeAdd, AppCompatImageView revert,
      ConstraintLayout rootParent, ImageView saveMaps, MyLinear saveMeasureImgLay,
      FragmentSearchBinding searchLayout, ImageView searchMaps, TextView secTxt,
      TextView selectedLat, TextView selectedLng, MaterialCardView selectedMarkCard,
      AppCompatImageView selectedMarkImg, ImageView shareMaps, ImageView shimmerBg,
      ImageView startMaps, TextView textFour, TextView textOne, TextView textThree, TextView textTwo,
      ConstraintLayout topBarMaps, ImageView zoomIn, ImageView zoomOut) {
    // The base class must be set up before the fields. It receives the local field count, which
    // covers the observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.backMaps = backMaps;
    this.backward = backward;
    this.bottomLay = bottomLay;
    this.bottomLl = bottomLl;
    this.bottomSheet = bottomSheet;
    this.bsdCall = bsdCall;
    this.cancelMaps = cancelMaps;
    this.constraintLayout2 = constraintLayout2;
    this.countdown = countdown;
    this.currentLocation = currentLocation;
    this.deleteMaps = deleteMaps;
    this.editMaps = editMaps;
    this.fab = fab;
    this.fabArea = fabArea;
    this.fabDistance = fabDistance;
    this.fabPov = fabPov;
    this.firstText = firstText;
    this.forward = forward;
    this.fragmentContainer = fragmentContainer;
    this.gotoPrem = gotoPrem;
    this.gpsLayout = gpsLayout;
    this.gpsMapTxTopbar = gpsMapTxTopbar;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.importMaps = importMaps;
    this.mapModeMaps = mapModeMaps;
    this.measureDesc = measureDesc;
    this.measureDetail = measureDetail;
    this.measureTab = measureTab;
    this.measureValue = measureValue;
    this.name = name;
    this.offerGif = offerGif;
    this.offerRl = offerRl;
    this.photoRecycle = photoRecycle;
    this.preIcon1 = preIcon1;
    this.preIcon2 = preIcon2;
    this.preIcon3 = preIcon3;
    this.preIcon4 = preIcon4;
    this.preLl1 = preLl1;
    this.preLl2 = preLl2;
    this.preLl3 = preLl3;
    this.preLl4 = preLl4;
    this.preSwitch = preSwitch;
    this.removeAdd = removeAdd;
    this.revert = revert;
    this.rootParent = rootParent;
    this.saveMaps = saveMaps;
    this.saveMeasureImgLay = saveMeasureImgLay;
    this.searchLayout = searchLayout;
    this.searchMaps = searchMaps;
    this.secTxt = secTxt;
    this.selectedLat = selectedLat;
    this.selectedLng = selectedLng;
    this.selectedMarkCard = selectedMarkCard;
    this.selectedMarkImg = selectedMarkImg;
    this.shareMaps = shareMaps;
    this.shimmerBg = shimmerBg;
    this.startMaps = startMaps;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.topBarMaps = topBarMaps;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind, so the views change on the
   * next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMapsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which may be null. The result has no parent
    // and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMapsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters to the top view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_maps_new and returns the binding built for it, typed as
    // this class.
    return ViewDataBinding.<ActivityMapsNewBinding>inflateInternal(inflater, R.layout.activity_maps_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMapsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the top view's layout parameters from the XML are not applied until the
    // caller adds it to a container.
    return ViewDataBinding.<ActivityMapsNewBinding>inflateInternal(inflater, R.layout.activity_maps_new, null, false, component);
  }

  public static ActivityMapsNewBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component. The view must be the
    // root of activity_maps_new.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from R.layout.activity_maps_new. A
    // view from another layout yields no matching binding.
    return (ActivityMapsNewBinding)bind(component, view, R.layout.activity_maps_new);
  }
}
