/*
 * Lets the user pick the app language from a searchable single-column list, shows a large native
 * ad while they choose, and commits the choice when the done button is pressed. The list is built
 * once in onCreate, in one of two orders chosen by SpManager.isIndian(). The search box feeds
 * filter, which always rebuilds from that full list and passes the result to LanguageAdapter. The
 * "Splash" intent extra, read in onCreate, in the done handler and in onBackPressed, switches
 * between first-run behaviour (no back button, intro next, app closes on back) and a later visit
 * (back button shown, app restarted at StartActivity). A pending choice lives in SpManager's Snip
 * values until done copies it to the saved code and name, while back copies the saved values over
 * it.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityLanguageBinding;
import com.galradex.distancelandareameasure.gps.adapter.LanguageAdapter;
import com.galradex.distancelandareameasure.gps.ads.AdsNativeBigUtils;
import com.galradex.distancelandareameasure.gps.ads.AdsPreloadUtils;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.models.LanguageModel;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.HelperResizer;
import com.galradex.distancelandareameasure.gps.utils.SpManager;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseActivity  implements LanguageAdapter.LanguageInter
{
    ActivityLanguageBinding binding;
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    /**
     * Time of the last accepted done tap, taken from SystemClock.elapsedRealtime(), used to drop
     * taps that come within 1500 ms of it.
     */
    private long mLastClickTime = 0;
    /**
     * Full language list, filled once in onCreate; filter always reads from here, so clearing the
     * search brings every entry back.
     */
    ArrayList<LanguageModel> arrayList = new ArrayList<>();
    ArrayList<LanguageModel> shownLanguages = new ArrayList<>();
    LanguageAdapter languageAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HelperResizer.sendFirebaseEvent(LanguageActivity.this, "Language Activity");
        getSupportActionBar().hide();

        // A missing extra counts as true, so a launch without it behaves like the first-run path
        // from the splash and hides the back button.
        if(getIntent().getBooleanExtra("Splash", true)){
            binding.backSave.setVisibility(View.GONE);
        }else{
            binding.backSave.setVisibility(View.VISIBLE);
        }

        sp = getSharedPreferences("IS_FIRST", Context.MODE_PRIVATE);
        editor = sp.edit();
        AdsNativeBigUtils adsNativeBigUtils = new AdsNativeBigUtils(LanguageActivity.this);
        binding.mainNative.constraintAds.setBackground(adsNativeBigUtils.getRoundRectForBg());
        // The shimmer placeholder runs until the ad callback either reveals the ad frame or hides
        // the whole ad block on failure.
        binding.mainNative.shimmerEffect.startShimmer();
        binding.mainNative.getRoot().setVisibility(View.VISIBLE);
        adsNativeBigUtils.callAdMobNative(AdsVariable.adsPreloadUtilsLanguage, binding.mainNative.nativeView1.flNativeAds, AdsVariable.native_language_screen_high, LanguageActivity.this, new AdsNativeBigUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                binding.mainNative.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                binding.mainNative.shimmerEffect.setVisibility(View.GONE);
            }

            @Override
            public void loadToFail() {
                binding.mainNative.getRoot().setVisibility(View.GONE);
            }
        });
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.relativeToolbar, 1080, 150, false);
        HelperResizer.setSize(binding.searchRl,1000,148,false);
        HelperResizer.setSize(binding.search,120,120,false);
        HelperResizer.setSize(binding.done,80,80,false);
        HelperResizer.setSize(binding.backSave,72,72,false);
        HelperResizer.setMargin(binding.done, 0, 0, 30, 0);


        // Both branches add the same 15 languages, each with a flag drawable, a display name and a
        // language code; only the order differs. Indonesian uses "in", the legacy code that Java's
        // Locale keeps for it.
        if (SpManager.isIndian()) {


            arrayList.add(new LanguageModel(R.drawable.english,"English","en"));
            arrayList.add(new LanguageModel(R.drawable.hindi,"Hindi","hi"));
            arrayList.add(new LanguageModel(R.drawable.gujarati,"Gujarati","gu"));
            arrayList.add(new LanguageModel(R.drawable.panjabi,"Punjabi","pa"));
            arrayList.add(new LanguageModel(R.drawable.bangali,"Bengali","bn"));
            arrayList.add(new LanguageModel(R.drawable.chinese,"Chinese","zh"));
            arrayList.add(new LanguageModel(R.drawable.arabic,"Arabic","ar"));
            arrayList.add(new LanguageModel(R.drawable.french,"French","fr"));
            arrayList.add(new LanguageModel(R.drawable.indonesian,"Indonesian","in"));
            arrayList.add(new LanguageModel(R.drawable.filipino,"Filipino","fil"));
            arrayList.add(new LanguageModel(R.drawable.russian,"Russian","ru"));
            arrayList.add(new LanguageModel(R.drawable.spanish,"Spanish","es"));
            arrayList.add(new LanguageModel(R.drawable.japanese,"Japanese","ja"));
            arrayList.add(new LanguageModel(R.drawable.vietnamese,"Vietnamese","vi"));
            arrayList.add(new LanguageModel(R.drawable.brazilian_portuguese,"Portuguese","pt"));

        }  else {

            arrayList.add(new LanguageModel(R.drawable.english,"English","en"));
            arrayList.add(new LanguageModel(R.drawable.chinese,"Chinese","zh"));
            arrayList.add(new LanguageModel(R.drawable.hindi, "Hindi", "hi"));
            arrayList.add(new LanguageModel(R.drawable.arabic, "Arabic", "ar"));
            arrayList.add(new LanguageModel(R.drawable.french, "French", "fr"));
            arrayList.add(new LanguageModel(R.drawable.indonesian, "Indonesian", "in"));
            arrayList.add(new LanguageModel(R.drawable.filipino, "Filipino", "fil"));
            arrayList.add(new LanguageModel(R.drawable.bangali, "Bengali", "bn"));

            arrayList.add(new LanguageModel(R.drawable.russian, "Russian", "ru"));
            arrayList.add(new LanguageModel(R.drawable.spanish, "Spanish", "es"));
            arrayList.add(new LanguageModel(R.drawable.gujarati, "Gujarati", "gu"));
            arrayList.add(new LanguageModel(R.drawable.japanese, "Japanese", "ja"));
            arrayList.add(new LanguageModel(R.drawable.vietnamese, "Vietnamese", "vi"));
            arrayList.add(new LanguageModel(R.drawable.panjabi, "Punjabi", "pa"));
            arrayList.add(new LanguageModel(R.drawable.brazilian_portuguese,"Portuguese","pt"));
        }
        // shownLanguages refers to the same list object as arrayList here, not a copy.
        shownLanguages = arrayList;
        languageAdapter = new LanguageAdapter(this,arrayList,this);
        // A grid with a span count of 1 lays the items out as a single vertical column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,1));
        binding.recyclerView.setAdapter(languageAdapter);

        // On the first-run path with a connection, the intro screen's full native ad is preloaded
        // into a shared AdsVariable slot for the next screen; an id equal to "11" skips the
        // preload.
        if(getIntent().getBooleanExtra("Splash", true)){
            if (isNetworkAvailable()){
                if(!AdsVariable.native_intro_full_screen.equals("11")){
                    AdsVariable.adsPreloadUtilsIntro = new AdsPreloadUtils(this);
                    AdsVariable.adsPreloadUtilsIntro.callPreloadFullNative(AdsVariable.native_intro_full_screen);
                }
            }

        }

        binding.done.setOnClickListener(view -> {
            // Debounce: elapsedRealtime is monotonic, so a second tap less than 1500 ms after the
            // last accepted one is ignored even if the wall clock changes.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

                // Marks the first run as finished in the IS_FIRST preferences, then promotes the
                // pending Snip code and name to the saved language.
                editor.putBoolean("Is_First",false);
                editor.apply();
                SpManager.setLanguageCode(SpManager.getLanguageCodeSnip());
                SpManager.setLanguageName(SpManager.getLanguageNameSnip());

                if(getIntent().getBooleanExtra("Splash",true))
                {
                    Intent intent = new Intent(LanguageActivity.this,IntroActivity.class);
                    startActivity(intent);
                    finish();
                }
                else
                {
                    Intent intent1 = new Intent(LanguageActivity.this,StartActivity.class);
                    // CLEAR_TASK only takes effect together with NEW_TASK, so these flags together
                    // wipe the existing back stack and StartActivity begins a fresh task under the
                    // new language.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                    finish();
                }

        });

        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including deletions, so the list always tracks the current
                // text.
                filter(editable.toString());

            }
        });

        binding.backSave.setOnClickListener(view -> onBackPressed());



    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * it returns false.
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null &&
                activeNetwork.isConnected();
    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            // An id of "11" hides the ad block on every resume; a null id throws inside the try
            // and is swallowed, leaving the visibility unchanged.
            if (AdsVariable.native_language_screen_high.equalsIgnoreCase("11")){
                binding.mainNative.getRoot().setVisibility(View.GONE);
            }
        } catch (Exception ignored){}

    }
    /**
     * Case-insensitive substring match of the query against each display name in the full list.
     * Example: typing "HI" lowercases to "hi" and keeps Hindi and Chinese; an empty query keeps
     * every name, because contains("") is true.
     */
    public void filter(String charText) {
                ArrayList<LanguageModel> filtered = new ArrayList<>();
                for (LanguageModel language : arrayList) {
                    if (language.getName().toLowerCase().contains(charText.toLowerCase())) {
                        filtered.add(language);
                    }
                }
                shownLanguages = filtered;
                // Hands the filtered list to the adapter to replace what it shows.
                languageAdapter.notifyAdapter(filtered);

    }

    @Override
    public void onBackPressed() {
        // Discards any unconfirmed selection by resetting the pending Snip values to the saved
        // language.
        SpManager.setLanguageCodeSnip(SpManager.getLanguageCode());
        SpManager.setLanguageNameSnip(SpManager.getLanguageName());

        if(getIntent().getBooleanExtra("Splash",true))
        {
            // On the first-run path, back leaves the app entirely: every app task is finished and
            // removed, or on older versions every activity with this affinity is finished.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);

                if (am != null) {
                    List<ActivityManager.AppTask> tasks = am.getAppTasks();

                    if (tasks != null && tasks.size() > 0) {
                        for (ActivityManager.AppTask task : tasks) {
                            task.finishAndRemoveTask();
                        }
                    }
                }
            }
            else {

                finishAffinity();
            }
        }
        else {
            // On a later visit, back only closes this screen and returns to the previous one.
            finish();
        }

    }

    @Override
    public void clickItem(LanguageModel languageModel) {

    }
}
