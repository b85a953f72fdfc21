/*
 * Resolves Android data binding requests for this app's layouts. It turns a layout resource ID
 * plus an inflated root view into the matching binding class, turns a layout tag string back into
 * its resource ID, and turns a small binding-variable number into its name. Two static tables
 * drive the work: INTERNAL_LAYOUT_ID_LOOKUP maps resource IDs to local numbers 1 to 38 that select
 * a switch case, and InnerLayoutIdLookup maps tag strings back to resource IDs. A known layout's
 * root view must carry the exact "layout/<name>_0" tag or the lookup throws, while unknown layouts
 * fall through to null.
 */
package com.galradex.distancelandareameasure;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.databinding.ActivityImageViewerBindingImpl;
import com.galradex.distancelandareameasure.databinding.ActivityImportSelectionBindingImpl;
import com.galradex.distancelandareameasure.databinding.ActivityMainBindingImpl;
import com.galradex.distancelandareameasure.databinding.ActivityManageLocationBindingImpl;
import com.galradex.distancelandareameasure.databinding.ActivityMapsBindingImpl;
import com.galradex.distancelandareameasure.databinding.ActivityMapsNewBindingImpl;
import com.galradex.distancelandareameasure.databinding.ActivitySaveBindingImpl;
import com.galradex.distancelandareameasure.databinding.ActivitySettingBindingImpl;
import com.galradex.distancelandareameasure.databinding.ActivityStartBindingImpl;
import com.galradex.distancelandareameasure.databinding.AddPhotoDialogBindingImpl;
import com.galradex.distancelandareameasure.databinding.CityAdapterLayoutBindingImpl;
import com.galradex.distancelandareameasure.databinding.CreateGroupDialogBindingImpl;
import com.galradex.distancelandareameasure.databinding.DayFullListAdapterBindingImpl;
import com.galradex.distancelandareameasure.databinding.DayItemLayoutBindingImpl;
import com.galradex.distancelandareameasure.databinding.DayWeatherViewPagerBindingImpl;
import com.galradex.distancelandareameasure.databinding.DaysMainLayoutBindingImpl;
import com.galradex.distancelandareameasure.databinding.EditDialogBindingImpl;
import com.galradex.distancelandareameasure.databinding.FragmentMainHourBindingImpl;
import com.galradex.distancelandareameasure.databinding.FragmentSavedBindingImpl;
import com.galradex.distancelandareameasure.databinding.FragmentSearchBindingImpl;
import com.galradex.distancelandareameasure.databinding.FragmentWeatherDataBindingImpl;
import com.galradex.distancelandareameasure.databinding.GpsLayoutBindingImpl;
import com.galradex.distancelandareameasure.databinding.HourFullListAdapterBindingImpl;
import com.galradex.distancelandareameasure.databinding.HourItemLayoutBindingImpl;
import com.galradex.distancelandareameasure.databinding.HourMainLayoutBindingImpl;
import com.galradex.distancelandareameasure.databinding.HourTitleLayoutBindingImpl;
import com.galradex.distancelandareameasure.databinding.HourWeatherViewPagerBindingImpl;
import com.galradex.distancelandareameasure.databinding.HumidityItemLayoutBindingImpl;
import com.galradex.distancelandareameasure.databinding.ImageItemBindingImpl;
import com.galradex.distancelandareameasure.databinding.ImportDialogBindingImpl;
import com.galradex.distancelandareameasure.databinding.ModeDialogBindingImpl;
import com.galradex.distancelandareameasure.databinding.SavedImagesRowBindingImpl;
import com.galradex.distancelandareameasure.databinding.SelectionRowBindingImpl;
import com.galradex.distancelandareameasure.databinding.UvItemLayoutBindingImpl;
import com.galradex.distancelandareameasure.databinding.VisibilityItemLayoutBindingImpl;
import com.galradex.distancelandareameasure.databinding.WindItemLayoutBindingImpl;
import com.galradex.distancelandareameasure.databinding.WindMainLayoutBindingImpl;
import com.galradex.distancelandareameasure.databinding.WindTitleLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table is static and filled when its class is first loaded, so instances hold no state of
 * their own and any number of them answer alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder relies on that 0 to mean "not one of these layouts". The numbers
   * follow the alphabetical order of the layout file names and only need to be distinct and
   * positive.
   */
  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 1;

  private static final int LAYOUT_ACTIVITYIMPORTSELECTION = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMANAGELOCATION = 4;

  private static final int LAYOUT_ACTIVITYMAPS = 5;

  private static final int LAYOUT_ACTIVITYMAPSNEW = 6;

  private static final int LAYOUT_ACTIVITYSAVE = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_ACTIVITYSTART = 9;

  private static final int LAYOUT_ADDPHOTODIALOG = 10;

  private static final int LAYOUT_CITYADAPTERLAYOUT = 11;

  private static final int LAYOUT_CREATEGROUPDIALOG = 12;

  private static final int LAYOUT_DAYFULLLISTADAPTER = 13;

  private static final int LAYOUT_DAYITEMLAYOUT = 14;

  /**
   * This 16 and the 15 below are not out of step: day_weather_view_pager sorts before
   * days_main_layout because '_' comes before 's', so it took the lower number. The values are
   * only compared through these names, so the table and the switch stay consistent either way.
   */
  private static final int LAYOUT_DAYSMAINLAYOUT = 16;

  private static final int LAYOUT_DAYWEATHERVIEWPAGER = 15;

  private static final int LAYOUT_EDITDIALOG = 17;

  private static final int LAYOUT_FRAGMENTMAINHOUR = 18;

  private static final int LAYOUT_FRAGMENTSAVED = 19;

  private static final int LAYOUT_FRAGMENTSEARCH = 20;

  private static final int LAYOUT_FRAGMENTWEATHERDATA = 21;

  private static final int LAYOUT_GPSLAYOUT = 22;

  private static final int LAYOUT_HOURFULLLISTADAPTER = 23;

  private static final int LAYOUT_HOURITEMLAYOUT = 24;

  private static final int LAYOUT_HOURMAINLAYOUT = 25;

  private static final int LAYOUT_HOURTITLELAYOUT = 26;

  private static final int LAYOUT_HOURWEATHERVIEWPAGER = 27;

  private static final int LAYOUT_HUMIDITYITEMLAYOUT = 28;

  private static final int LAYOUT_IMAGEITEM = 29;

  private static final int LAYOUT_IMPORTDIALOG = 30;

  private static final int LAYOUT_MODEDIALOG = 31;

  private static final int LAYOUT_SAVEDIMAGESROW = 32;

  private static final int LAYOUT_SELECTIONROW = 33;

  private static final int LAYOUT_UVITEMLAYOUT = 34;

  private static final int LAYOUT_VISIBILITYITEMLAYOUT = 35;

  private static final int LAYOUT_WINDITEMLAYOUT = 36;

  private static final int LAYOUT_WINDMAINLAYOUT = 37;

  private static final int LAYOUT_WINDTITLELAYOUT = 38;

  /**
   * The capacity of 38 matches the 38 puts below. The array grows if more are added, so the figure
   * only avoids resizing. Keys are R.layout resource IDs and values are the local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Every layout with a case in getDataBinder needs a put here. A layout given a case but left
    // out of this table is never reached, because its lookup returns 0 and the method returns
    // null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_import_selection, LAYOUT_ACTIVITYIMPORTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_location, LAYOUT_ACTIVITYMANAGELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps_new, LAYOUT_ACTIVITYMAPSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_save, LAYOUT_ACTIVITYSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_photo_dialog, LAYOUT_ADDPHOTODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_adapter_layout, LAYOUT_CITYADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_group_dialog, LAYOUT_CREATEGROUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_full_list_adapter, LAYOUT_DAYFULLLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_item_layout, LAYOUT_DAYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.day_weather_view_pager, LAYOUT_DAYWEATHERVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.days_main_layout, LAYOUT_DAYSMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_dialog, LAYOUT_EDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_hour, LAYOUT_FRAGMENTMAINHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved, LAYOUT_FRAGMENTSAVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_data, LAYOUT_FRAGMENTWEATHERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gps_layout, LAYOUT_GPSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hour_full_list_adapter, LAYOUT_HOURFULLLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hour_item_layout, LAYOUT_HOURITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hour_main_layout, LAYOUT_HOURMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hour_title_layout, LAYOUT_HOURTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hour_weather_view_pager, LAYOUT_HOURWEATHERVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.humidity_item_layout, LAYOUT_HUMIDITYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_item, LAYOUT_IMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.import_dialog, LAYOUT_IMPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mode_dialog, LAYOUT_MODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.saved_images_row, LAYOUT_SAVEDIMAGESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selection_row, LAYOUT_SELECTIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uv_item_layout, LAYOUT_UVITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.visibility_item_layout, LAYOUT_VISIBILITYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wind_item_layout, LAYOUT_WINDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wind_main_layout, LAYOUT_WINDMAINLAYOUT);
    // After this final put, the table holds 38 entries, with values 1 to 38 each used once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wind_title_layout, LAYOUT_WINDTITLELAYOUT);
  }

  /**
   * Builds the binding for one inflated root view. The resource ID is first reduced to a local
   * number. An unknown ID gives 0, and the method returns null without reading the view. For a
   * known ID, the view's tag decides: it must be the exact tag string for that layout, or an
   * exception names the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main maps to 3, which selects the LAYOUT_ACTIVITYMAIN case.
    // An ID this table does not hold yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from unrelated
      // layouts may be untagged without error.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException rather than the per-layout
      // IllegalArgumentException below, since there is no tag text to put in the message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case ties one local number to one tag literal and one binding class. All three must
      // agree with the entries in both lookup tables.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEVIEWER: {
          // The string literal is the receiver of equals, so a tag of another type, such as an
          // Integer, just fails the match instead of throwing. The comparison is exact, so a tag
          // that differs only in its trailing _0 part is also rejected.
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ActivityImageViewerBindingImpl(component, view);
          }
          // This is reached when the resource ID says activity_image_viewer but the view carries a
          // different tag, for example another layout's tag. The message echoes the value received
          // so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMPORTSELECTION: {
          if ("layout/activity_import_selection_0".equals(tag)) {
            return new ActivityImportSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGELOCATION: {
          if ("layout/activity_manage_location_0".equals(tag)) {
            return new ActivityManageLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPS: {
          if ("layout/activity_maps_0".equals(tag)) {
            return new ActivityMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPSNEW: {
          if ("layout/activity_maps_new_0".equals(tag)) {
            return new ActivityMapsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVE: {
          if ("layout/activity_save_0".equals(tag)) {
            return new ActivitySaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPHOTODIALOG: {
          if ("layout/add_photo_dialog_0".equals(tag)) {
            return new AddPhotoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_photo_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYADAPTERLAYOUT: {
          if ("layout/city_adapter_layout_0".equals(tag)) {
            return new CityAdapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for city_adapter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEGROUPDIALOG: {
          if ("layout/create_group_dialog_0".equals(tag)) {
            return new CreateGroupDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_group_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYFULLLISTADAPTER: {
          if ("layout/day_full_list_adapter_0".equals(tag)) {
            return new DayFullListAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for day_full_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYITEMLAYOUT: {
          if ("layout/day_item_layout_0".equals(tag)) {
            return new DayItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for day_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYWEATHERVIEWPAGER: {
          if ("layout/day_weather_view_pager_0".equals(tag)) {
            return new DayWeatherViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for day_weather_view_pager is invalid. Received: " + tag);
        }
        // Case 16 is reached from days_main_layout; the note on its constant explains why it
        // follows case 15.
        case  LAYOUT_DAYSMAINLAYOUT: {
          if ("layout/days_main_layout_0".equals(tag)) {
            return new DaysMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for days_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITDIALOG: {
          if ("layout/edit_dialog_0".equals(tag)) {
            return new EditDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINHOUR: {
          if ("layout/fragment_main_hour_0".equals(tag)) {
            return new FragmentMainHourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_hour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVED: {
          if ("layout/fragment_saved_0".equals(tag)) {
            return new FragmentSavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEATHERDATA: {
          if ("layout/fragment_weather_data_0".equals(tag)) {
            return new FragmentWeatherDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weather_data is invalid. Received: " + tag);
        }
        case  LAYOUT_GPSLAYOUT: {
          if ("layout/gps_layout_0".equals(tag)) {
            return new GpsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gps_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURFULLLISTADAPTER: {
          if ("layout/hour_full_list_adapter_0".equals(tag)) {
            return new HourFullListAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hour_full_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURITEMLAYOUT: {
          if ("layout/hour_item_layout_0".equals(tag)) {
            return new HourItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hour_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURMAINLAYOUT: {
          if ("layout/hour_main_layout_0".equals(tag)) {
            return new HourMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hour_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURTITLELAYOUT: {
          if ("layout/hour_title_layout_0".equals(tag)) {
            return new HourTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hour_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOURWEATHERVIEWPAGER: {
          if ("layout/hour_weather_view_pager_0".equals(tag)) {
            return new HourWeatherViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hour_weather_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_HUMIDITYITEMLAYOUT: {
          if ("layout/humidity_item_layout_0".equals(tag)) {
            return new HumidityItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for humidity_item_layout is invalid. Received: " + tag);
        }
        // Case 29: only the tag layout/image_item_0 produces an ImageItemBindingImpl for the given
        // component and view.
        case  LAYOUT_IMAGEITEM: {
          if ("layout/image_item_0".equals(tag)) {
            return new ImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMPORTDIALOG: {
          if ("layout/import_dialog_0".equals(tag)) {
            return new ImportDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for import_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MODEDIALOG: {
          if ("layout/mode_dialog_0".equals(tag)) {
            return new ModeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mode_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SAVEDIMAGESROW: {
          if ("layout/saved_images_row_0".equals(tag)) {
            return new SavedImagesRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for saved_images_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTIONROW: {
          if ("layout/selection_row_0".equals(tag)) {
            return new SelectionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selection_row is invalid. Received: " + tag);
        }
        case  LAYOUT_UVITEMLAYOUT: {
          if ("layout/uv_item_layout_0".equals(tag)) {
            return new UvItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uv_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VISIBILITYITEMLAYOUT: {
          if ("layout/visibility_item_layout_0".equals(tag)) {
            return new VisibilityItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for visibility_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDITEMLAYOUT: {
          if ("layout/wind_item_layout_0".equals(tag)) {
            return new WindItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wind_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDMAINLAYOUT: {
          if ("layout/wind_main_layout_0".equals(tag)) {
            return new WindMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wind_main_layout is invalid. Received: " + tag);
        }
        // Case 38 is the last one. A local number with no case here would drop out of the switch
        // and end in the null return below.
        case  LAYOUT_WINDTITLELAYOUT: {
          if ("layout/wind_title_layout_0".equals(tag)) {
            return new WindTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wind_title_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper built no binding: the ID was unknown, or the local number had no
    // case.
    return null;
  }

  /**
   * Multi-view variant. The steps below only validate input, and no path builds a binding, so the
   * result is null unless a check throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before views[0] is read, since indexing an empty
    // array would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view method, the tag is checked only for layouts this mapper knows, and
    // unknown IDs go straight to the null return.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      // Only the first view's tag is checked; the other elements of the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as layout/activity_main_0 to R.layout.activity_main. A
   * null tag and an unknown tag both give 0, so callers must treat 0 as "not found" rather than as
   * a resource ID.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first so that a missing tag never reaches the map and is answered the
    // same way as an unknown one.
    if (tag == null) {
      return 0;
    }
    // The HashMap returns null for a missing key. The next line turns that into 0, because
    // returning the Integer directly would auto-unbox it and throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable number to its name through InnerBrLookup. For example, 0 gives _all
   * and 14 gives weather. Any number outside 0 to 14 gives null, because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list naming the further mapper, from the data binding library's base
   * adapters package, for layouts and variables this class does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is made on each call. The library class is written with its full package name
    // because its simple name, DataBinderMapperImpl, is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the number-to-name table. As a nested class it is loaded, and its table filled, only
   * when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 14 are used, matching the capacity of 15.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // 0 maps to _all and names 1 to 14 follow in alphabetical order. Each number must stay
      // paired with its name, because convertBrIdToString answers purely by this table.
      sKeys.put(0, "_all");
      sKeys.put(1, "addressList");
      sKeys.put(2, "data");
      sKeys.put(3, "forcast");
      sKeys.put(4, "forecast");
      sKeys.put(5, "hour");
      sKeys.put(6, "imageItem");
      sKeys.put(7, "kmlItem");
      sKeys.put(8, "model");
      sKeys.put(9, "time");
      sKeys.put(10, "type");
      sKeys.put(11, "unit");
      sKeys.put(12, "units");
      sKeys.put(13, "viewModel");
      sKeys.put(14, "weather");
    }
  }

  /**
   * Holds the tag-to-resource-ID table read by getLayoutId. Like InnerBrLookup, it is filled only
   * on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 38 entries below match INTERNAL_LAYOUT_ID_LOOKUP one for one. HashMap rounds the
     * capacity of 38 up to 64, which with the default load factor of 0.75 holds 48 entries before
     * resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key must match, character for character, the tag literal that the matching case in
      // getDataBinder accepts. That way a tag read from a view leads back to a layout whose case
      // will accept that same view.
      sKeys.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
      sKeys.put("layout/activity_import_selection_0", R.layout.activity_import_selection);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manage_location_0", R.layout.activity_manage_location);
      sKeys.put("layout/activity_maps_0", R.layout.activity_maps);
      sKeys.put("layout/activity_maps_new_0", R.layout.activity_maps_new);
      sKeys.put("layout/activity_save_0", R.layout.activity_save);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/add_photo_dialog_0", R.layout.add_photo_dialog);
      sKeys.put("layout/city_adapter_layout_0", R.layout.city_adapter_layout);
      sKeys.put("layout/create_group_dialog_0", R.layout.create_group_dialog);
      sKeys.put("layout/day_full_list_adapter_0", R.layout.day_full_list_adapter);
      sKeys.put("layout/day_item_layout_0", R.layout.day_item_layout);
      sKeys.put("layout/day_weather_view_pager_0", R.layout.day_weather_view_pager);
      sKeys.put("layout/days_main_layout_0", R.layout.days_main_layout);
      sKeys.put("layout/edit_dialog_0", R.layout.edit_dialog);
      sKeys.put("layout/fragment_main_hour_0", R.layout.fragment_main_hour);
      sKeys.put("layout/fragment_saved_0", R.layout.fragment_saved);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_weather_data_0", R.layout.fragment_weather_data);
      sKeys.put("layout/gps_layout_0", R.layout.gps_layout);
      sKeys.put("layout/hour_full_list_adapter_0", R.layout.hour_full_list_adapter);
      sKeys.put("layout/hour_item_layout_0", R.layout.hour_item_layout);
      sKeys.put("layout/hour_main_layout_0", R.layout.hour_main_layout);
      sKeys.put("layout/hour_title_layout_0", R.layout.hour_title_layout);
      sKeys.put("layout/hour_weather_view_pager_0", R.layout.hour_weather_view_pager);
      sKeys.put("layout/humidity_item_layout_0", R.layout.humidity_item_layout);
      sKeys.put("layout/image_item_0", R.layout.image_item);
      sKeys.put("layout/import_dialog_0", R.layout.import_dialog);
      sKeys.put("layout/mode_dialog_0", R.layout.mode_dialog);
      sKeys.put("layout/saved_images_row_0", R.layout.saved_images_row);
      sKeys.put("layout/selection_row_0", R.layout.selection_row);
      sKeys.put("layout/uv_item_layout_0", R.layout.uv_item_layout);
      sKeys.put("layout/visibility_item_layout_0", R.layout.visibility_item_layout);
      sKeys.put("layout/wind_item_layout_0", R.layout.wind_item_layout);
      sKeys.put("layout/wind_main_layout_0", R.layout.wind_main_layout);
      // This is the last of the 38 entries. A layout added to the mapper needs an entry here, a
      // put in INTERNAL_LAYOUT_ID_LOOKUP and a case in getDataBinder.
      sKeys.put("layout/wind_title_layout_0", R.layout.wind_title_layout);
    }
  }
}
