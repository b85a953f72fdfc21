/*
 * Fills the hourly detail page. The hour's condition icon, condition text, wind direction, cloud,
 * UV and humidity go into views directly. Seven more texts are formatted by BindingText from a
 * Units string together with the whole Hour. Setters set bit 0x1 for unit or 0x2 for hour and
 * request a rebind, and executeBindings reads and clears the bits and refreshes only the views
 * tied to changed inputs. The constructor maps 24 views, fourteen by binding tag and ten
 * RelativeLayouts by id, then calls invalidateAll for the first full pass.
 */
package com.galradex.distancelandareameasure.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.weather.model.Condition__2;
import com.galradex.distancelandareameasure.weather.model.Hour;
import com.galradex.distancelandareameasure.weather.model.Units;
import com.galradex.distancelandareameasure.weather.utils.BindingImage;
import com.galradex.distancelandareameasure.weather.utils.BindingText;

public class HourWeatherViewPagerBindingImpl extends HourWeatherViewPagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id is assigned a slot from 14 to 23 in the bindings array, after the tagged slots 0 to
    // 13; for example rl10 lands at index 23, which is the index the private constructor reads for
    // it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl1, 14);
    sViewsWithIds.put(R.id.rl2, 15);
    sViewsWithIds.put(R.id.rl3, 16);
    sViewsWithIds.put(R.id.rl4, 17);
    sViewsWithIds.put(R.id.rl5, 18);
    sViewsWithIds.put(R.id.rl6, 19);
    sViewsWithIds.put(R.id.rl7, 20);
    sViewsWithIds.put(R.id.rl8, 21);
    sViewsWithIds.put(R.id.rl9, 22);
    sViewsWithIds.put(R.id.rl10, 23);
  }

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView10;

  @NonNull
  private final TextView mboundView11;

  @NonNull
  private final TextView mboundView12;

  @NonNull
  private final TextView mboundView13;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  @NonNull
  private final TextView mboundView6;

  @NonNull
  private final TextView mboundView7;

  @NonNull
  private final TextView mboundView8;

  @NonNull
  private final TextView mboundView9;

  public HourWeatherViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 = 14 tagged views (indices 0 to 13) plus the 10 id-mapped RelativeLayouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private HourWeatherViewPagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 0 is the full-screen root and 2 is the icon. Indices 14, 23 and then 15 to 22 follow
    // the superclass order rl1, rl10, rl2 to rl9.
    super(bindingComponent, root, 0    , (ImageView) bindings[2], (RelativeLayout) bindings[0], (RelativeLayout) bindings[14], (RelativeLayout) bindings[23], (RelativeLayout) bindings[15], (RelativeLayout) bindings[16], (RelativeLayout) bindings[17], (RelativeLayout) bindings[18], (RelativeLayout) bindings[19], (RelativeLayout) bindings[20], (RelativeLayout) bindings[21], (RelativeLayout) bindings[22]);

    this.imageViewTwo.setTag(null);
    // The remaining tagged slots, 1 and 3 to 13, are all TextViews kept private to this class.
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.relativeLayoutFullScreen.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies inside both 0x6 and 0x7, so the first executeBindings fills every view even with
      // no unit or hour set.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 11 selects unit and id 5 selects hour; any other id returns false.
    if (11 == variableId) {
      setUnit((Units) variable);
    }
    else if (5 == variableId) {
      setHour((Hour) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUnit(@Nullable Units Unit) {
    this.mUnit = Unit;
    synchronized(this) {
      // A unit change sets 0x1, and 0x1 & 0x6 is 0, so the icon and plain hour texts are left
      // alone while the seven BindingText calls rerun.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setHour(@Nullable Hour Hour) {
    this.mHour = Hour;
    synchronized(this) {
      // Bit 0x2 lies in both masks, so a new hour refreshes every bound view on the page.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under one lock, so a setter racing the update leaves its
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    @Nullable Units mUnit = this.mUnit;
    @Nullable String unitPressure = null;
    @Nullable String unitWind = null;
    @Nullable String hourWindDir = null;
    @Nullable Condition__2 hourCondition = null;
    @Nullable String unitVisibility = null;
    @Nullable String unitTemperature = null;
    int hourHumidityValueInt = 0;
    @Nullable String conditionIcon = null;
    int hourCloudValueInt = 0;
    @Nullable Hour mHour = this.mHour;
    @Nullable String hourCondition_Text = null;
    @Nullable Integer hourHumidity = null;
    double hourUvValueDouble = 0.0;
    @Nullable Integer hourCloud = null;
    @Nullable Double hourUv = null;
    @Nullable String unitPrecipitation = null;
    @Nullable String hourCloudString = null;
    @Nullable String hourUvString = null;

    if ((dirtyFlags & 0x7L) != 0) {



      // All five unit strings are read together; they stay null when no Units is set, and
      // BindingText then receives null.
      if (mUnit != null) {
        // read unit.pressure
        unitPressure = mUnit.getPressure();
        // read unit.wind
        unitWind = mUnit.getWind();
        // read unit.visibility
        unitVisibility = mUnit.getVisibility();
        // read unit.temperature
        unitTemperature = mUnit.getTemperature();
        // read unit.precipitation
        unitPrecipitation = mUnit.getPrecipitation();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {



      // With no hour, every hour field stays null, and so do the condition-derived icon and text
      // below.
      if (mHour != null) {
        // read hour.windDir
        hourWindDir = mHour.getWindDir();
        // read hour.condition
        hourCondition = mHour.getCondition();
        // read hour.humidity
        hourHumidity = mHour.getHumidity();
        // read hour.cloud
        hourCloud = mHour.getCloud();
        // read hour.uv
        hourUv = mHour.getUv();
      }


      if (hourCondition != null) {
        // read hour.condition.icon
        conditionIcon = hourCondition.getIcon();
        // read hour.condition.text
        hourCondition_Text = hourCondition.getText();
      }


      // read safeUnbox(hour.humidity)
      hourHumidityValueInt = ViewDataBinding.safeUnbox(hourHumidity);
      // read safeUnbox(hour.cloud)
      hourCloudValueInt = ViewDataBinding.safeUnbox(hourCloud);
      // read safeUnbox(hour.uv)
      hourUvValueDouble = ViewDataBinding.safeUnbox(hourUv);
      // read String.valueOf(safeUnbox(hour.cloud))
      hourCloudString = String.valueOf(hourCloudValueInt);
      // read String.valueOf(safeUnbox(hour.uv))
      hourUvString = String.valueOf(hourUvValueDouble);
    }
    // safeUnbox maps a null Integer or Double to 0 or 0.0, so with no hour the cloud text reads
    // "0", the UV text reads "0.0" and humidity receives 0 rather than failing on unboxing.
    if ((dirtyFlags & 0x6L) != 0) {

      BindingImage.loadImageIcon(this.imageViewTwo, conditionIcon);
      // Cloud, UV, condition text and wind direction are written as plain text; only humidity goes
      // through BindingText as an int.
      TextViewBindingAdapter.setText(this.mboundView10, hourCloudString);
      TextViewBindingAdapter.setText(this.mboundView13, hourUvString);
      TextViewBindingAdapter.setText(this.mboundView3, hourCondition_Text);
      TextViewBindingAdapter.setText(this.mboundView6, hourWindDir);
      BindingText.setTextHumidity(this.mboundView9, hourHumidityValueInt);
    }
    // Each of these calls takes a unit string plus the Hour itself, which may be null, so they
    // must rerun when either input changes, hence the 0x7 mask.
    if ((dirtyFlags & 0x7L) != 0) {

      BindingText.setTextHour(this.mboundView1, unitTemperature, mHour);
      BindingText.setTextHourDew(this.mboundView11, unitTemperature, mHour);
      BindingText.visibility(this.mboundView12, unitVisibility, mHour);
      BindingText.realFeel(this.mboundView4, unitTemperature, mHour);
      BindingText.windTwo(this.mboundView5, unitWind, mHour);
      BindingText.pressure(this.mboundView7, unitPressure, mHour);
      BindingText.precipitationHour(this.mboundView8, unitPrecipitation, mHour);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): unit
        flag 1 (0x2L): hour
        flag 2 (0x4L): null
    flag mapping end*/
}
