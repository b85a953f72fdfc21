/*
 * Shows one map location in seven text forms, each with a button that copies that text to the
 * clipboard. onCreate takes the first point from the static viewModel, or fixed fallback
 * coordinates, and fills the decimal, DMS, UTM, MGRS, geohash and OLC fields at once through
 * GeoConverter. It also starts an ExportDataClass.GetAddressTask whose callback replaces a
 * placeholder address. The coordinates are read only once, so later changes to the view model do
 * not update this screen.
 */
package com.galradex.distancelandareameasure.gps.new_function;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityCopyInfoBinding;
import com.galradex.distancelandareameasure.gps.common_utils.ExportDataClass;
import com.galradex.distancelandareameasure.gps.common_utils.GeoConverter;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.viewmodel.MapViewModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;
import java.util.Objects;

public class CopyInfoActivity extends BaseActivity {
    ActivityCopyInfoBinding binding;
    /**
     * Static and not set here; it must be assigned before this activity is created. If it is null
     * or its list is empty, the fallback coordinates are used.
     */
    public static MapViewModel viewModel;
    /**
     * Set once in onCreate and then shared by the address lookup and all six coordinate
     * conversions.
     */
    public double latitude;
    public double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCopyInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.hide();

        // Runs after setContentView because it sizes views taken from the inflated binding.
        resize();

        // Back only finishes this activity; no result is set for the caller.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Assign value in views
        binding.address.setText(getResources().getString(R.string.gps_32));
        // Any exception here, such as a null viewModel or an empty list failing get(0), falls back
        // to the fixed coordinates, so the screen always has a location to show.
        try {
            latitude = viewModel.getLatLngList().get(0).latitude;
            longitude = viewModel.getLatLngList().get(0).longitude;
        } catch (Exception e) {
            // These fixed values are used only when reading the first point fails. In that case
            // the address lookup and every conversion describe them instead of a measured point.
            latitude = 20.5937;
            longitude = 78.9629;
        }

        // The lookup runs asynchronously with latitude then longitude as its arguments. Until the
        // listener fires, the address view keeps the placeholder text, so tapping the first copy
        // button early copies that placeholder.
        new ExportDataClass.GetAddressTask(this, new ExportDataClass.GetAddressTask.OnAddressFetchedListener() {
            @Override
            public void onAddressFetched(String address) {
                binding.address.setText(address);
            }
        }).execute(latitude, longitude);

        // Six decimals, e.g. 20.5937 becomes "20.593700". Locale.US is given, so the decimal
        // separator is always a dot.
        binding.geo.setText(String.format(Locale.US, "%.6f", latitude) + "," + String.format(Locale.US, "%.6f", longitude));
        // Each converter gets the same latitude and longitude pair, so all formats describe the
        // same point.
        binding.geoDms.setText(GeoConverter.convertDMS(latitude, longitude));
        binding.geoUtm.setText(GeoConverter.convertUTM(latitude, longitude));
        binding.mgrs.setText(GeoConverter.convertMGRS(latitude, longitude));
        binding.geohash.setText(GeoConverter.convertGeoHash(latitude, longitude));
        binding.olc.setText(GeoConverter.convertOLC(latitude, longitude));

        // The seven copy handlers differ only in the clip label and the view they read. Each one
        // copies the view's current text and shows the same confirmation toast.
        binding.copy1.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Address", binding.address.getText().toString());
            // setPrimaryClip replaces whatever the clipboard held before.
            clipboard.setPrimaryClip(clip);
            Toast.makeText(CopyInfoActivity.this, getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });

        binding.copy2.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("GEO", binding.geo.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(CopyInfoActivity.this, getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });

        binding.copy3.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("GEO DMS", binding.geoDms.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(CopyInfoActivity.this, getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });

        binding.copy4.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("GEO UTM", binding.geoUtm.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(CopyInfoActivity.this, getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });

        binding.copy5.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("MGRS", binding.mgrs.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(CopyInfoActivity.this, getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });

        binding.copy6.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("GEO hash", binding.geohash.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(CopyInfoActivity.this, getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });

        binding.copy7.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("OLC", binding.olc.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(CopyInfoActivity.this, getResources().getString(R.string.gps_29), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Gives the header and back button fixed sizes. Each of the seven rows gets the same 1000 by
     * 190 size with a 190 square left block, 120 square location icons and 100 square copy
     * buttons. It then sets margins for the back button and the address.
     */
    private void resize() {
        NewHelperResizer.getheightandwidth(this);

        // header
        NewHelperResizer.setSize(binding.header, 1080, 150, true);
        NewHelperResizer.setSize(binding.back, 70, 70, true);

        // Info
        NewHelperResizer.setSize(binding.infoRl1, 1000, 190, true);
        NewHelperResizer.setSize(binding.infoRl2, 1000, 190, true);
        NewHelperResizer.setSize(binding.infoRl3, 1000, 190, true);
        NewHelperResizer.setSize(binding.infoRl4, 1000, 190, true);
        NewHelperResizer.setSize(binding.infoRl5, 1000, 190, true);
        NewHelperResizer.setSize(binding.infoRl6, 1000, 190, true);
        NewHelperResizer.setSize(binding.infoRl7, 1000, 190, true);

        NewHelperResizer.setSize(binding.infoRlLeft1, 190, 190, true);
        NewHelperResizer.setSize(binding.infoRlLeft2, 190, 190, true);
        NewHelperResizer.setSize(binding.infoRlLeft3, 190, 190, true);
        NewHelperResizer.setSize(binding.infoRlLeft4, 190, 190, true);
        NewHelperResizer.setSize(binding.infoRlLeft5, 190, 190, true);
        NewHelperResizer.setSize(binding.infoRlLeft6, 190, 190, true);
        NewHelperResizer.setSize(binding.infoRlLeft7, 190, 190, true);

        NewHelperResizer.setSize(binding.loc1, 120, 120, true);
        NewHelperResizer.setSize(binding.loc2, 120, 120, true);
        NewHelperResizer.setSize(binding.loc3, 120, 120, true);
        NewHelperResizer.setSize(binding.loc4, 120, 120, true);
        NewHelperResizer.setSize(binding.loc5, 120, 120, true);
        NewHelperResizer.setSize(binding.loc6, 120, 120, true);
        NewHelperResizer.setSize(binding.loc7, 120, 120, true);

        NewHelperResizer.setSize(binding.copy1, 100, 100, true);
        NewHelperResizer.setSize(binding.copy2, 100, 100, true);
        NewHelperResizer.setSize(binding.copy3, 100, 100, true);
        NewHelperResizer.setSize(binding.copy4, 100, 100, true);
        NewHelperResizer.setSize(binding.copy5, 100, 100, true);
        NewHelperResizer.setSize(binding.copy6, 100, 100, true);
        NewHelperResizer.setSize(binding.copy7, 100, 100, true);

        // Margin

        NewHelperResizer.setMargins(binding.back, 40, 0, 40, 0);
        // The address view gets top and bottom margins of 10 only, while the back button gets left
        // and right margins of 40.
        NewHelperResizer.setMargins(binding.address, 0, 10, 0, 10);

    }
}
