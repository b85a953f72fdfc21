/*
 * Runs a keypad screen that converts an area typed in one unit into another unit. Each key press
 * edits a token list, rebuilds the input text from it and calls calculateData, which converts the
 * text to square meters and then to the target unit. Both unit names persist in the
 * "UnitConverter" preferences under "FromType" and "ToType" (default "Square meter"), which the
 * labels, the copy button, the unit dialog and the converters all read. onCreate sets up the
 * window, the banner ad and the sizes, then setData seeds the input with "1" and wires the keys.
 */
package com.galradex.distancelandareameasure.unit_convetor.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galradex.distancelandareameasure.databinding.ActivityAreaCalculaterBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsBannerUtils;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.unit_convetor.dialog.UnitDialog;
import com.galradex.distancelandareameasure.weather.utils.Common;

import java.util.ArrayList;
import java.util.HashMap;

public class AreaCalculatorActivity extends BaseActivity {

    /**
     * Input tokens, one per key press (digits, ".", a leading "-"); fromAns always shows their
     * concatenation.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Shared buffer that addText, deleteText and plusMinus empty and refill each time they rebuild
     * the input text.
     */
    StringBuffer sb = new StringBuffer();
    UnitDialog dialog;
    ActivityAreaCalculaterBinding binding;
    /**
     * Scratch values that the two converters overwrite on every call; squareMeter is written by
     * both.
     */
    Float num,squareMeter,output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, since Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = ActivityAreaCalculaterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        sp = getSharedPreferences("UnitConverter", MODE_PRIVATE);
        editor = sp.edit();
        // The callback settles banner visibility: on success the ad container shows only if a
        // network is available, otherwise the whole banner and its shimmer are hidden; on failure
        // all three views are hidden.
        new AdsBannerUtils(getApplicationContext()).callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.banner_unit_convert_screen, this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                if (Common.isNetworkAvailable(AreaCalculatorActivity.this)) {
                    binding.mainbanner.adViewContainer.setVisibility(View.VISIBLE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                    binding.mainbanner.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.mainbanner.getRoot().setVisibility(View.GONE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadToFail() {
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        });
        resize();
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // When the banner id equals "11", the banner, shimmer and container are all hidden on
            // every resume; any exception here, such as a null id, is swallowed.
            if (AdsVariable.banner_unit_convert_screen.equalsIgnoreCase("11")) {
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        }catch (Exception ignore){}
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        arrayList.clear();
        // Labels start from the stored units, so the screen reopens with the last chosen pair.
        binding.fromType.setText(sp.getString("FromType", "Square meter"));
        binding.toType.setText(sp.getString("ToType", "Square meter"));
        // The list was just cleared, so this seeds the input as "1" and fills the result before
        // any key is pressed.
        addText("1");
        binding.one.setOnClickListener(view -> addText("1"));
        binding.two.setOnClickListener(view -> addText("2"));
        binding.three.setOnClickListener(view -> addText("3"));
        binding.four.setOnClickListener(view -> addText("4"));
        binding.five.setOnClickListener(view -> addText("5"));
        binding.six.setOnClickListener(view -> addText("6"));
        binding.seven.setOnClickListener(view -> addText("7"));
        binding.eight.setOnClickListener(view -> addText("8"));
        binding.nine.setOnClickListener(view -> addText("9"));
        binding.zero.setOnClickListener(view -> addText("0"));
        binding.dote.setOnClickListener(view -> {
            // At most one decimal point: a second press is ignored, and on an empty list a "0" is
            // added first, so the input reads "0." rather than ".".
            if (arrayList.contains(".")) return;
            if (arrayList.isEmpty()) arrayList.add("0");
            addText(".");
        });
        binding.clear.setOnClickListener(view -> {
            // Clear resets to a lone "0", which addText replaces on the next digit: after clear,
            // pressing 5 shows "5", not "05".
            arrayList.clear();
            addText("0");
        });
        binding.remove.setOnClickListener(view -> deleteText());
        binding.plusMinus.setOnClickListener(view -> plusMinus());
        binding.copy.setOnClickListener(view -> {
            // Built from the shown texts and stored units, e.g. "12 Square meter = 12.0 Square
            // meter" for the default pair.
            String copy = binding.fromAns.getText().toString() + " " +
                    sp.getString("FromType", "Square meter") + " = " +
                    binding.toAns.getText().toString() + " " +
                    sp.getString("ToType", "Square meter");
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Unit Converter", copy);
            clipboard.setPrimaryClip(clip);
        });
        // The dialog opens with the current unit and the key whose value it will overwrite.
        binding.fromChange.setOnClickListener(view ->
                openDialog("FromType", sp.getString("FromType", "Square meter")));

        binding.toChange.setOnClickListener(view ->
                openDialog("ToType", sp.getString("ToType", "Square meter")));
    }

    /**
     * The prefKey argument is the preference key ("FromType" or "ToType") that receives the picked
     * unit. Both labels are re-read and the result recomputed, because either side may have
     * changed.
     */
    public void openDialog(final String prefKey, String data) {
        dialog = new UnitDialog(this, data);
        dialog.show(new UnitDialog.Callback() {
            @Override
            public void clickUnit(String type) {
                // apply updates the in-memory preferences at once, so the sp reads below already
                // see the new unit although the disk write is asynchronous.
                editor.putString(prefKey, type);
                editor.apply();
                dialog.dismiss();
                binding.fromType.setText(sp.getString("FromType", "Square meter"));
                binding.toType.setText(sp.getString("ToType", "Square meter"));
                calculateData();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void addText(String val) {
        // A lone "0" is replaced by the next typed digit
        if (arrayList.size() == 1 && arrayList.get(0).equals("0") && !val.equals("."))
            arrayList.clear();
        // The buffer is cleared first because it is a field shared with the other edit methods;
        // without this the old text would be appended to.
        sb.delete(0, sb.length());
        arrayList.add(val);
        binding.fromAns.setText("");
        for (int i = 0; i < arrayList.size(); i++) {
            sb.append(arrayList.get(i));
        }
        binding.fromAns.setText(sb.toString());
        calculateData();
    }

    @SuppressLint("SetTextI18n")
    public void deleteText() {
        sb.delete(0, sb.length());
        // On an empty list nothing is removed, and the code below only clears the result.
        if (arrayList.size() != 0) {
            arrayList.remove(arrayList.size() - 1);

            // Drop a sign that is left without any digits
            if (arrayList.size() == 1) {
                if (arrayList.get(0).equals("-")) {
                    arrayList.remove(arrayList.size() - 1);
                }
            }
            binding.fromAns.setText("");
            for (int i = 0; i < arrayList.size(); i++) {
                sb.append(arrayList.get(i));
            }
            binding.fromAns.setText(sb.toString());
        }
        if (arrayList.size() != 0) {
            calculateData();
        } else {
            // With no tokens the input text is empty, so the result is blanked instead of calling
            // calculateData, which would show "Error".
            binding.toAns.setText("");
        }
    }


    @SuppressLint("SetTextI18n")
    public void plusMinus() {
        // Toggles a "-" token at index 0: ["1", "2"] becomes ["-", "1", "2"] and back; an empty
        // list is left as is.
        if (arrayList.size() != 0) {
            if (arrayList.get(0).equals("-")) {
                arrayList.remove(0);
            } else {
                arrayList.add(0, "-");
            }
        }
        if (arrayList.size() != 0) {
            sb.delete(0, sb.length());
            binding.fromAns.setText("");
            for (int i = 0; i < arrayList.size(); i++) {
                sb.append(arrayList.get(i));
            }
            binding.fromAns.setText(sb.toString());
            calculateData();
        } else {
            binding.toAns.setText("");
        }
    }

    public void calculateData() {

        // Stays "Error" when parsing fails (e.g. the input "-") or a stored unit has no factor,
        // since the null lookup throws on unboxing.
        String ans = "Error";
        try {
            // The square-meter Float is turned back into a string by String.valueOf and parsed
            // again by the second converter; results are floats, so large or small values print in
            // exponent form, e.g. 1 Square km to Square cm shows "1.0E10".
            ans = String.valueOf(convertSquareMeterToUser(String.valueOf(convertAreaToSquareMeter(binding.fromAns.getText().toString(), sp.getString("FromType", "Square meter"))), sp.getString("ToType", "Square meter")));
        } catch (Exception e) {
        }
        binding.toAns.setText(ans);
    }

    public void resize() {
        // getheightandwidth runs once before the setSize calls; the plus/minus key gets 225 by
        // 480, taller than the 225 by 225 keys around it.
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.header, 1080, 153, true);
        NewHelperResizer.setSize(binding.backSave, 72, 72, true);
        NewHelperResizer.setSize(binding.relativeLayout2, 990, 251, true);
        NewHelperResizer.setSize(binding.relativeLayout3, 990, 251, true);
        NewHelperResizer.setSize(binding.downOne, 72, 72, true);
        NewHelperResizer.setSize(binding.downTwo, 72, 72, true);
        NewHelperResizer.setSize(binding.constraintLayout3, 990, 1000, true);
        NewHelperResizer.setSize(binding.nine, 225, 225, true);
        NewHelperResizer.setSize(binding.eight, 225, 225, true);
        NewHelperResizer.setSize(binding.seven, 225, 225, true);
        NewHelperResizer.setSize(binding.six, 225, 225, true);
        NewHelperResizer.setSize(binding.five, 225, 225, true);
        NewHelperResizer.setSize(binding.four, 225, 225, true);
        NewHelperResizer.setSize(binding.three, 225, 225, true);
        NewHelperResizer.setSize(binding.two, 225, 225, true);
        NewHelperResizer.setSize(binding.one, 225, 225, true);
        NewHelperResizer.setSize(binding.zero, 225, 225, true);
        NewHelperResizer.setSize(binding.remove, 225, 225, true);
        NewHelperResizer.setSize(binding.clear, 225, 225, true);
        NewHelperResizer.setSize(binding.copy, 225, 225, true);
        NewHelperResizer.setSize(binding.dote, 225, 225, true);
        NewHelperResizer.setSize(binding.plusMinus, 225, 480, true);
        // The back button closes the screen through onBackPressed, which finishes the activity
        // without calling super.
        binding.backSave.setOnClickListener(view -> onBackPressed());
    }

    // Factors turning one unit of the given kind into square meters
    public Float convertAreaToSquareMeter(String value, String unit) {
        // Throws NumberFormatException for an empty or non-numeric input such as "-"; "0." and
        // "-0" parse fine.
        num = Float.parseFloat(value);
        HashMap<String, Double> hm = new HashMap<>();
        hm.put("Square meter", 1.0);
        hm.put("Square km", 10e+5);
        hm.put("Square hectometer", 10e+3);
        hm.put("Square dekameter", 10e+1);
        hm.put("Square decimeter", 10e-3);
        hm.put("Square cm", 10e-5);
        hm.put("Square millimeter", 10e-7);
        hm.put("Square micrometer", 10e-13);
        hm.put("Square nanometer", 1e-18);
        hm.put("Hectare", 10e+3);
        hm.put("Are", 10e+1);
        hm.put("Barn", 1e-28);
        hm.put("Square mile", 2.589988110336E06);
        hm.put("Square mi (US survey)", 2.5899984703E06);
        hm.put("Square yard", 0.83613);
        hm.put("Square foot", 0.092903);
        hm.put("Square foot (US survey)", 0.092903);
        hm.put("Square inch", 0.00064516);
        hm.put("Circular inch", 0.00050670748);
        hm.put("Township", 9.3239571972E07);
        hm.put("Section", 2.589988110336E06);
        hm.put("Acre", 4046.8564224);
        hm.put("Acre (US survey)", 4046.88);
        hm.put("Rood", 1011.71);
        hm.put("Square chain", 404.6856);
        hm.put("Square rod", 25.2928);
        hm.put("Square rod (US survey)", 25.2928);
        hm.put("Square perch", 25.2928);
        hm.put("Square pole", 25.2928);
        hm.put("Square mil", 6.4516e-10);
        hm.put("Circular mil", 5.06707e-10);
        hm.put("Homestead", 647497.027584);
        hm.put("Sabin", 0.092903);
        hm.put("Arpent", 4041.2857);
        hm.put("Cuerda", 3930.4004);
        hm.put("Plaza", 6400.0);
        hm.put("Varas castellanas cuad", 0.698736);
        hm.put("Varas conuqueras cuad", 6.28863);
        // Stored as a reciprocal so it matches the 1.503202965E28 factor used for the reverse
        // direction.
        hm.put("Electron cross section", 1 / 1.503202965E28);
        hm.put("Gunthas", 101.010101);
        hm.put("Marla", 25.2929);
        hm.put("Kanal", 505.8578);
        hm.put("Bigha I", 1621.34);
        hm.put("Bigha II", 2529.2763);
        hm.put("Biswa I", 33178.50033);
        hm.put("Biswa II", 50581.6894);
        hm.put("Aanakadam", 6.688098);
        hm.put("Kattha(Bengal)", 66.8944);
        hm.put("Chataks", 41.8067);
        hm.put("Grounds", 223.0027);
        hm.put("Cents", 40.462993);
        hm.put("Perch", 25.297);
        hm.put("Kattha(Assam)", 267.56074);
        hm.put("Kattha(Bihar)", 126.464266);
        hm.put("Kattha(MP)", 55.7418);
        hm.put("Centiare", 1.0);
        hm.put("Dhur(Bihar/ Jharkhand)", 6.3232);
        hm.put("Dhur(Tripura)", 0.33445);
        hm.put("Ghumaon", 4046.862669);
        hm.put("Killa", 4046.862669);
        hm.put("Kranta", 6.689);
        hm.put("Kuncham", 404.685611);
        hm.put("Lecha", 13.378);
        hm.put("Murabba", 101171.362029);
        hm.put("Nalli", 200.67056);
        hm.put("Sarsahi(Square Karam)", 2.81031);
        hm.put("Shatak", 40.468564);
        squareMeter = (float) (num * hm.get(unit));
        return squareMeter;
    }

    // Factors turning one square meter into the given unit
    public Float convertSquareMeterToUser(String value, String unit) {
        // The value arrives as Float.toString output from the first step, e.g. "30000.0", which
        // parses back exactly.
        squareMeter = Float.parseFloat(value);
        HashMap<String, Double> hm = new HashMap<>();
        // Each entry should be the reciprocal of the same key in convertAreaToSquareMeter. For
        // example, 2 Acre is 2 * 4046.8564224 = 8093.7128448 m², and 8093.7128448 * 0.00024710538
        // gives 2 Acre back.
        hm.put("Square meter", 1.0);
        hm.put("Square km", 1/10e+5);
        hm.put("Square hectometer", 1/10e+3);
        hm.put("Square dekameter", 1/10e+1);
        hm.put("Square decimeter", 100.0);
        hm.put("Square cm", 10000.0);
        hm.put("Square millimeter", 1E06);
        hm.put("Square micrometer", 1E12);
        hm.put("Square nanometer", 1E18);
        hm.put("Hectare", 1/10e+3);
        hm.put("Are", 1/10e+1);
        hm.put("Barn", 1E28);
        hm.put("Square mile", 3.8610215854e-07);
        hm.put("Square mi (US survey)", 3.8610061e-07);
        hm.put("Square yard", 1.195990046);
        hm.put("Square foot", 10.763910417);
        hm.put("Square foot (US survey)", 10.763910417);
        hm.put("Square inch", 1550.0031);
        hm.put("Circular inch", 1973.52524139);
        hm.put("Township", 1.0725e-08);
        hm.put("Section", 3.8610215854e-07);
        hm.put("Acre", 0.00024710538);
        hm.put("Acre (US survey)", 0.000247104);
        hm.put("Rood", 0.000988422);
        hm.put("Square chain", 0.002471054);
        hm.put("Square rod", 0.039536861);
        hm.put("Square rod (US survey)", 0.039536703);
        hm.put("Square perch", 0.039536861);
        hm.put("Square pole", 0.039536861);
        hm.put("Square mil", 1.5500031000062E09);
        hm.put("Circular mil", 1.97352524139E09);
        hm.put("Homestead", 0.0000015444086);
        hm.put("Sabin", 10.763910417);
        hm.put("Arpent", 0.000247446);
        hm.put("Cuerda", 0.000254427);
        hm.put("Plaza", 0.00015625);
        hm.put("Varas castellanas cuad", 1.431153639);
        hm.put("Varas conuqueras cuad", 0.159017071);
        hm.put("Electron cross section", 1.503202965E28);
        hm.put("Gunthas", 0.009900);
        hm.put("Marla", 0.0395367);
        hm.put("Kanal", 0.00197684);
        hm.put("Bigha I", 0.00061677);
        hm.put("Bigha II", 0.00039537);
        hm.put("Biswa I", 0.00003014);
        hm.put("Biswa II", 0.00001977);
        hm.put("Aanakadam", 0.14951933);
        hm.put("Kattha(Bengal)", 0.01494892);
        hm.put("Chataks", 0.02391956);
        hm.put("Grounds", 0.00448425);
        hm.put("Cents", 0.02471394);
        hm.put("Perch", 0.0395296);
        hm.put("Kattha(Assam)", 0.003737469);
        hm.put("Kattha(Bihar)", 0.007907372);
        hm.put("Kattha(MP)", 0.017939851);
        hm.put("Centiare", 1.0);
        hm.put("Dhur(Bihar/ Jharkhand)", 0.158147444);
        hm.put("Dhur(Tripura)", 2.989975117);
        hm.put("Ghumaon", 0.000247105);
        hm.put("Killa", 0.000247105);
        hm.put("Kranta", 0.149498756);
        hm.put("Kuncham", 0.002471054);
        hm.put("Lecha", 0.074749378);
        hm.put("Murabba", 0.00000988422);
        hm.put("Nalli", 0.004983292);
        hm.put("Sarsahi(Square Karam)", 0.355831749);
        hm.put("Shatak", 0.024710538);
        // Continuing the hectare case to Acre, 30000.0 × 0.00024710538 = 7.4131614, stored as
        // float; an unknown unit throws here as in the other converter.
        output = (float) (squareMeter * hm.get(unit));
        return output;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
