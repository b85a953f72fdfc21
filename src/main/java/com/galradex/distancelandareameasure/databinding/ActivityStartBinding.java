/*
 * Declares the typed view holder for the start screen layout, with one final field per identified
 * view and a bindable MapViewModel slot. The concrete subclass fills the fields through the
 * protected constructor; callers obtain an instance through the static inflate or bind overloads.
 * Every inflate overload ends in ViewDataBinding.inflateInternal for R.layout.activity_start, and
 * both bind overloads end in ViewDataBinding.bind. The non-deprecated overloads only add
 * DataBindingUtil's default component and forward.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnSaved;

  @NonNull
  public final RelativeLayout btnStart;

  @NonNull
  public final RelativeLayout compass;

  @NonNull
  public final RelativeLayout constraintLayout;

  @NonNull
  public final RelativeLayout divider;

  @NonNull
  public final CardView googleCV;

  @NonNull
  public final ImageView googleIcon;

  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Holds the binding of the included banner layout rather than a plain view, so the banner's own
   * children are reached through this field.
   */
  @NonNull
  public final BannerLayoutBinding mainbanner;

  @NonNull
  public final RelativeLayout premium;

  @NonNull
  public final RelativeLayout setting;

  @NonNull
  public final RelativeLayout signInWithGoogle;

  @NonNull
  public final TextView signInWithGoogleText;

  @NonNull
  public final ImageView startLogo;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView syncText;

  @NonNull
  public final RelativeLayout synchronizeData;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final RelativeLayout unitConvter;

  @NonNull
  public final RelativeLayout weather;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected MapViewModel mViewModel;

  /**
   * The three leading arguments go to ViewDataBinding; the rest must arrive in exactly this
   * parameter order, since each is assigned to the same-named field with no check.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnSaved, RelativeLayout btnStart, RelativeLayout compass,
      RelativeLayout constraintLayout, RelativeLayout divider, CardView googleCV,
      ImageView googleIcon, ConstraintLayout linearLayout, BannerLayoutBinding mainbanner,
      RelativeLayout premium, RelativeLayout setting, RelativeLayout signInWithGoogle,
      TextView signInWithGoogleText, ImageView startLogo, TextView statusText, TextView syncText,
      RelativeLayout synchronizeData, TextView textView10, RelativeLayout unitConvter,
      RelativeLayout weather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaved = btnSaved;
    this.btnStart = btnStart;
    this.compass = compass;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.googleCV = googleCV;
    this.googleIcon = googleIcon;
    this.linearLayout = linearLayout;
    this.mainbanner = mainbanner;
    this.premium = premium;
    this.setting = setting;
    this.signInWithGoogle = signInWithGoogle;
    this.signInWithGoogleText = signInWithGoogleText;
    this.startLogo = startLogo;
    this.statusText = statusText;
    this.syncText = syncText;
    this.synchronizeData = synchronizeData;
    this.textView10 = textView10;
    this.unitConvter = unitConvter;
    this.weather = weather;
  }

  /**
   * Left abstract so the concrete subclass decides what storing the view model triggers; the
   * getter below only reads the stored field.
   */
  public abstract void setViewModel(@Nullable MapViewModel viewModel);

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so the four-argument overload does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the start layout into root, attaching only when attachToRoot is
    // true, and returns the binding built for that tree.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the result is a detached tree that the caller must add to a
    // window or view group itself.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding runtime which binding to build; the cast assumes the
    // view's tree came from activity_start.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
