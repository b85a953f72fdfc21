/*
 * Lets the user pick display units for temperature, precipitation, wind, pressure and visibility,
 * and shows the current choices through data binding. Each row opens its own choice dialog. A
 * choice is saved as a string in the app's preferences, Common rebuilds its unit list from those
 * preferences, and the first entry of that list is bound to the layout again. Leaving returns
 * RESULT_OK to the caller.
 */
package com.galradex.distancelandareameasure.weather.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivitySettingBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsLoadUtil;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.weather.dialog.PrecipitationDialog;
import com.galradex.distancelandareameasure.weather.dialog.PressureDialog;
import com.galradex.distancelandareameasure.weather.dialog.TemperatureDialog;
import com.galradex.distancelandareameasure.weather.dialog.VisibilityDialog;
import com.galradex.distancelandareameasure.weather.dialog.WindDialog;
import com.galradex.distancelandareameasure.weather.model.Units;
import com.galradex.distancelandareameasure.weather.utils.Common;

public class SettingActivity extends BaseActivity  {
    ActivitySettingBinding binding;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    AdsLoadUtil adsLoadUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adsLoadUtil =new AdsLoadUtil(this);
        // The preferences file is named after the app name string and is private to the app. One
        // editor is created here and reused for every save.
        sp = getSharedPreferences(getString(R.string.app_name),MODE_PRIVATE);
        editor = sp.edit();
        resize();
        // Shows the units already held in Common.arrayListUnits before any choice is made; index 0
        // is the only entry this screen reads and rebinds.
        setData(Common.arrayListUnits.get(0));
        binding.backSave.setOnClickListener(view -> onBackPressed());
        binding.tempRl.setOnClickListener(view -> {

            // The dialog is a local captured by the callback, which closes it before saving.
            TemperatureDialog dialog = new TemperatureDialog(SettingActivity.this);
            dialog.show(new TemperatureDialog.Callback() {
                @Override
                public void clClick(String data) {
                    dialog.dismiss();
                    // "Temperature" is the preference key. apply updates the in-memory preferences
                    // at once and writes to disk in the background, so the getUnitList call that
                    // follows already sees the new value.
                    editor.putString("Temperature",data);
                    editor.apply();
                    // Rebuilds Common's list from the preferences and then rebinds its first
                    // entry, so the row shows the new unit.
                    Common.getUnitList(sp);
                    setData(Common.arrayListUnits.get(0));
                }
            });
        });
        binding.preciRl.setOnClickListener(view -> {
            PrecipitationDialog dialog = new PrecipitationDialog(SettingActivity.this);
            dialog.show(new PrecipitationDialog.Callback() {
                @Override
                public void clClick(String data) {
                    dialog.dismiss();
                    // Same save, rebuild and rebind as for temperature, under the key
                    // "Precipitation".
                    editor.putString("Precipitation",data);
                    editor.apply();
                    Common.getUnitList(sp);
                    setData(Common.arrayListUnits.get(0));
                }
            });
        });
        binding.windRl.setOnClickListener(view -> {
            WindDialog dialog = new WindDialog(SettingActivity.this);
            dialog.show(new WindDialog.Callback() {
                @Override
                public void clClick(String data) {
                    dialog.dismiss();
                    // Same steps, under the key "Wind".
                    editor.putString("Wind",data);
                    editor.apply();
                    Common.getUnitList(sp);
                    setData(Common.arrayListUnits.get(0));
                }
            });
        });
        binding.pressureRl.setOnClickListener(view -> {
            PressureDialog dialog = new PressureDialog(SettingActivity.this);
            dialog.show(new PressureDialog.Callback() {
                @Override
                public void clClick(String data) {
                    dialog.dismiss();
                    // Same steps, under the key "Pressure".
                    editor.putString("Pressure",data);
                    editor.apply();
                    Common.getUnitList(sp);
                    setData(Common.arrayListUnits.get(0));
                }
            });
        });
        binding.visibilityRl.setOnClickListener(view -> {
            VisibilityDialog dialog = new VisibilityDialog(SettingActivity.this);
            dialog.show(new VisibilityDialog.Callback() {
                @Override
                public void clClick(String data) {
                    dialog.dismiss();
                    // Same steps, under the key "Visibility".
                    editor.putString("Visibility",data);
                    editor.apply();
                    Common.getUnitList(sp);
                    setData(Common.arrayListUnits.get(0));
                }
            });
        });
    }


    private void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        NewHelperResizer.setSize(binding.image1, 60, 60, true);
        NewHelperResizer.setSize(binding.image2, 60, 60, true);
        NewHelperResizer.setSize(binding.image3, 60, 60, true);
        NewHelperResizer.setSize(binding.image4, 60, 60, true);
        NewHelperResizer.setSize(binding.image5, 60, 60, true);

        NewHelperResizer.setSize(binding.tempRl, 1020, 150, true);
        NewHelperResizer.setSize(binding.preciRl, 1020, 150, true);
        NewHelperResizer.setSize(binding.windRl, 1020, 150, true);
        NewHelperResizer.setSize(binding.pressureRl, 1020, 150, true);
        NewHelperResizer.setSize(binding.visibilityRl, 1020, 150, true);


    }


    public void setData(Units units){
        binding.setUnits(units);
        // Applies the new Units to the views now rather than waiting for the next frame.
        binding.executePendingBindings();
    }


    @Override
    public void onBackPressed() {

        // RESULT_OK is returned whether or not any unit changed, and the intent carries no extras.
        setResult(RESULT_OK, new Intent());
        finish();
    }

}
