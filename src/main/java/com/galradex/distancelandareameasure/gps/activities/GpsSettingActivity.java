/*
 * Settings screen for language, distance and area units, and the colours used for polylines and
 * polygons, reading and writing each value through SpManager. onCreate hides the title and action
 * bar, sizes the rows, connects each row to a screen or dialog, then fills the labels and colour
 * swatches from the saved values. The unit dialogs report back through a no-argument callback that
 * re-reads SpManager. The colour dialogs hand back the picked colour as an int and as a string,
 * and both are applied at once.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityGpsSettingBinding;
import com.galradex.distancelandareameasure.gps.dialog.AreaUnitDialog;
import com.galradex.distancelandareameasure.gps.dialog.ColorPicDialog;
import com.galradex.distancelandareameasure.gps.dialog.DistanceUnitDialog;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;

import java.util.Objects;

public class GpsSettingActivity extends BaseActivity {
    ActivityGpsSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which is why it precedes
        // inflating the binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityGpsSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar= getSupportActionBar();
        // Throws NullPointerException if there is no action bar.
        Objects.requireNonNull(actionBar).hide();
        resize();

        binding.backSave.setOnClickListener(view -> finish());
        // Passes Splash as false to LanguageActivity. The row and its arrow below open the same
        // screen in the same way.
        binding.languageRl.setOnClickListener(view -> startActivity(new Intent(GpsSettingActivity.this, LanguageActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Splash",false)));
        binding.arrow1.setOnClickListener(view -> startActivity(new Intent(GpsSettingActivity.this, LanguageActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("Splash",false)));
        binding.policyRl.setOnClickListener(view -> startActivity(new Intent(GpsSettingActivity.this,PrivacyPolicyActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)));


        binding.llDistanceUnits.setOnClickListener(view -> {
            Log.d("TAG", "onCreate:---> 1 ");

            openDistanceUnitDialog();

        });

        binding.llAreaUnits.setOnClickListener(view -> {
            Log.d("TAG", "onCreate:---> 3 ");

            openAreaUnitDialog();
        });

        binding.llPolyLineColor.setOnClickListener(v -> {
            // Strips an optional leading # so the remainder parses as plain hex.
            String colorHex = SpManager.getPolyLineColor();

            if (colorHex.startsWith("#")) {
                colorHex = colorHex.substring(1);
            }

            // Parsing as a long and then narrowing keeps the bits of an 8-digit ARGB value. For
            // example, "FF0000FF" is 4278190335 as a long and -16776961 as an int.
            int initialColor = (int) Long.parseLong(colorHex, 16);

            ColorPicDialog dialog = new ColorPicDialog(this, getResources().getString(R.string.gps_8), initialColor);
            dialog.show(new ColorPicDialog.Callback() {
                @Override
                public void clClick(int color, String colorStr) {
                    // The swatch shows the int colour right away, while the string form is what
                    // gets persisted.
                    binding.color1.setBackgroundColor(color);
                    SpManager.setPolyLineColor(colorStr);
                    dialog.dismiss();
                }
            });
        });

        // Works the same way as the polyline row, but reads and saves the polygon colour and
        // updates the second swatch.
        binding.llPolygunColor.setOnClickListener(v -> {
            String colorHex = SpManager.getPolygonColor();

            if (colorHex.startsWith("#")) {
                colorHex = colorHex.substring(1);
            }

            int initialColor = (int) Long.parseLong(colorHex, 16);

            ColorPicDialog dialog = new ColorPicDialog(this, getResources().getString(R.string.gps_9), initialColor);
            dialog.show(new ColorPicDialog.Callback() {
                @Override
                public void clClick(int color, String colorStr) {
                    binding.color2.setBackgroundColor(color);
                    SpManager.setPolygonColor(colorStr);
                    dialog.dismiss();
                }
            });
        });


        // Labels are filled after the listeners are set, from the saved values. Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        binding.languageName.setText(SpManager.getLanguageName());
        binding.tvDistanceUnits.setText(SpManager.getUnittypeDistance());
        binding.tvAreaUnits.setText(SpManager.getUnitTypeArea());
        binding.color1.setBackgroundColor(Color.parseColor(SpManager.getPolyLineColor()));
        binding.color2.setBackgroundColor(Color.parseColor(SpManager.getPolygonColor()));
    }
    void openDistanceUnitDialog() {
        DistanceUnitDialog dialog = new DistanceUnitDialog(this);
        // The callback carries no value, so the label re-reads SpManager once the dialog reports
        // back.
        dialog.show(() -> {
            binding.tvDistanceUnits.setText(SpManager.getUnittypeDistance());
        });
    }

    void openAreaUnitDialog() {
        AreaUnitDialog dialog = new AreaUnitDialog(this);
        // Same pattern as the distance dialog, refreshing the area-unit label from SpManager.
        dialog.show(() -> {
            binding.tvAreaUnits.setText(SpManager.getUnitTypeArea());
        });
    }

    private void resize() {
        // The screen is measured once before the fixed sizes below are applied to each view.
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.topBarSave,1080, 153, true);
        NewHelperResizer.setSize(binding.backSave,72, 72, true);
        NewHelperResizer.setSize(binding.doneSave,72, 72, true);
        NewHelperResizer.setSize(binding.image1, 60, 60, true);
        NewHelperResizer.setSize(binding.image2, 60, 60, true);
        NewHelperResizer.setSize(binding.image3, 60, 60, true);
        NewHelperResizer.setSize(binding.image4, 60, 60, true);
        NewHelperResizer.setSize(binding.image5, 60, 60, true);
        NewHelperResizer.setSize(binding.image6, 60, 60, true);
        NewHelperResizer.setSize(binding.arrow1, 72, 72, true);
        NewHelperResizer.setSize(binding.arrow3, 72, 72, true);
        NewHelperResizer.setSize(binding.arrow4, 72, 72, true);
        NewHelperResizer.setSize(binding.policyRl,1020, 170, true);
        NewHelperResizer.setSize(binding.languageRl,1020, 170, true);
        NewHelperResizer.setSize(binding.llDistanceUnits,1020, 170, true);
        NewHelperResizer.setSize(binding.llAreaUnits,1020, 170, true);
        NewHelperResizer.setSize(binding.llPolyLineColor,1020, 170, true);
        NewHelperResizer.setSize(binding.llPolygunColor,1020, 170, true);
        NewHelperResizer.setSize(binding.cv1, 90, 90, true);
        NewHelperResizer.setSize(binding.cv2, 90, 90, true);

    }

}
