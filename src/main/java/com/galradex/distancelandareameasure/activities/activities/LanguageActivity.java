/*
 * Lets the user pick the app language from a searchable list of fifteen languages, with a native
 * ad shown above it. The list order depends on LocaleHelper.useRegionalOrder, and an entry is
 * marked when its code equals the current LocaleHelper.getLanguage(). Typing filters the list by
 * name. Choosing a language sets it through LocaleHelper and refreshes the adapter. Continue
 * stores the first-run flag as false and opens StartActivity; back opens StartActivity without
 * storing it.
 */
package com.galradex.distancelandareameasure.activities.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galradex.distancelandareameasure.R;

import util.ScreenUtils;

import adapters.LanguageAdapter;

import java.util.ArrayList;

import common.BaseActivity;
import common.LocaleHelper;

import databinding.ActivityLanguageBinding;

import models.LanguageModel;

import nativeads.NativeAdManager;

public class LanguageActivity extends BaseActivity implements LanguageAdapter.OnLanguageSelectedListener {
    ActivityLanguageBinding binding;
    /**
     * The full, unfiltered list. filterLanguages always searches this list, so clearing the search
     * restores every entry.
     */
    ArrayList<LanguageModel> allLanguages = new ArrayList<>();
    /**
     * At first this is the same list object as allLanguages; filterLanguages later replaces it
     * with a new list each time.
     */
    ArrayList<LanguageModel> filteredLanguages = new ArrayList<>();
    LanguageAdapter adapter;
    /**
     * Backed by the "IS_FIRST" preferences file. Its "Is_First" key is written only in
     * onContinueClicked.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * Time of the last accepted continue tap, in elapsedRealtime milliseconds, used to ignore
     * repeated taps.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ScreenUtils.logScreen(this, "Language Activity");
        I().k();

        preferences = getSharedPreferences("IS_FIRST", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        NativeAdManager advertisement = new NativeAdManager(this);
        binding.nativeAdLayout.adFrame.setBackground(advertisement.getBackgroundDrawable());
        // The ad area is shown right away in its loading state. A failed load hides the whole ad
        // layout, and a successful load shows the ad view and hides the loading layout.
        binding.nativeAdLayout.getRoot().setVisibility(View.VISIBLE);
        binding.nativeAdLayout.loadingLayout.c();
        advertisement.loadNativeAd(SplashActivity.nativeAdUnitId,
                binding.nativeAdLayout.adContent.nativeAdView,
                SplashActivity.nativeAdOption,
                this, new NativeAdManager.AdCallback() {
                    @Override
                    public void onAdFailed() {
                        binding.nativeAdLayout.getRoot().setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                        binding.nativeAdLayout.adContent.nativeAdView.setVisibility(View.VISIBLE);
                        binding.nativeAdLayout.loadingLayout.setVisibility(View.GONE);
                    }
                });

        // Must run before the setSize and setMargins calls that follow.
        ScreenUtils.init(this);

        ScreenUtils.setSize(binding.header, 1080, 150, false);
        ScreenUtils.setSize(binding.searchLayout, 1000, 148, false);
        ScreenUtils.setSize(binding.iconImage, 120, 120, false);
        ScreenUtils.setSize(binding.doneButton, 80, 80, false);
        ScreenUtils.setMargins(binding.doneButton, 0, 0, 30, 0);

        // Both branches add the same fifteen codes and differ only in order. The match with
        // LocaleHelper.getLanguage() is an exact, case-sensitive equals, so a current code outside
        // this set leaves no entry marked.
        if (LocaleHelper.useRegionalOrder()) {

            allLanguages.add(new LanguageModel(R.drawable.english, "English", LocaleHelper.getLanguage().equals("en"), "en"));
            allLanguages.add(new LanguageModel(R.drawable.hindi, "Hindi", LocaleHelper.getLanguage().equals("hi"), "hi"));
            allLanguages.add(new LanguageModel(R.drawable.gujarati, "Gujarati", LocaleHelper.getLanguage().equals("gu"), "gu"));
            allLanguages.add(new LanguageModel(R.drawable.panjabi, "Punjabi", LocaleHelper.getLanguage().equals("pa"), "pa"));
            allLanguages.add(new LanguageModel(R.drawable.bangali, "Bengali", LocaleHelper.getLanguage().equals("bn"), "bn"));
            allLanguages.add(new LanguageModel(R.drawable.chinese, "Chinese", LocaleHelper.getLanguage().equals("zh"), "zh"));
            allLanguages.add(new LanguageModel(R.drawable.arabic, "Arabic", LocaleHelper.getLanguage().equals("ar"), "ar"));
            allLanguages.add(new LanguageModel(R.drawable.french, "French", LocaleHelper.getLanguage().equals("fr"), "fr"));
            allLanguages.add(new LanguageModel(R.drawable.indonesian, "Indonesian", LocaleHelper.getLanguage().equals("in"), "in"));
            allLanguages.add(new LanguageModel(R.drawable.filipino, "Filipino", LocaleHelper.getLanguage().equals("fil"), "fil"));
            allLanguages.add(new LanguageModel(R.drawable.russian, "Russian", LocaleHelper.getLanguage().equals("ru"), "ru"));
            allLanguages.add(new LanguageModel(R.drawable.spanish, "Spanish", LocaleHelper.getLanguage().equals("es"), "es"));
            allLanguages.add(new LanguageModel(R.drawable.japanese, "Japanese", LocaleHelper.getLanguage().equals("ja"), "ja"));
            allLanguages.add(new LanguageModel(R.drawable.vietnamese, "Vietnamese", LocaleHelper.getLanguage().equals("vi"), "vi"));
            allLanguages.add(new LanguageModel(R.drawable.brazilian_portuguese, "Portuguese", LocaleHelper.getLanguage().equals("pt"), "pt"));

        } else {

            allLanguages.add(new LanguageModel(R.drawable.english, "English", LocaleHelper.getLanguage().equals("en"), "en"));
            allLanguages.add(new LanguageModel(R.drawable.chinese, "Chinese", LocaleHelper.getLanguage().equals("zh"), "zh"));
            allLanguages.add(new LanguageModel(R.drawable.hindi, "Hindi", LocaleHelper.getLanguage().equals("hi"), "hi"));
            allLanguages.add(new LanguageModel(R.drawable.arabic, "Arabic", LocaleHelper.getLanguage().equals("ar"), "ar"));
            allLanguages.add(new LanguageModel(R.drawable.french, "French", LocaleHelper.getLanguage().equals("fr"), "fr"));
            allLanguages.add(new LanguageModel(R.drawable.indonesian, "Indonesian", LocaleHelper.getLanguage().equals("in"), "in"));
            allLanguages.add(new LanguageModel(R.drawable.filipino, "Filipino", LocaleHelper.getLanguage().equals("fil"), "fil"));
            allLanguages.add(new LanguageModel(R.drawable.bangali, "Bengali", LocaleHelper.getLanguage().equals("bn"), "bn"));
            allLanguages.add(new LanguageModel(R.drawable.russian, "Russian", LocaleHelper.getLanguage().equals("ru"), "ru"));
            allLanguages.add(new LanguageModel(R.drawable.spanish, "Spanish", LocaleHelper.getLanguage().equals("es"), "es"));
            allLanguages.add(new LanguageModel(R.drawable.gujarati, "Gujarati", LocaleHelper.getLanguage().equals("gu"), "gu"));
            allLanguages.add(new LanguageModel(R.drawable.japanese, "Japanese", LocaleHelper.getLanguage().equals("ja"), "ja"));
            allLanguages.add(new LanguageModel(R.drawable.vietnamese, "Vietnamese", LocaleHelper.getLanguage().equals("vi"), "vi"));
            allLanguages.add(new LanguageModel(R.drawable.panjabi, "Punjabi", LocaleHelper.getLanguage().equals("pa"), "pa"));
            allLanguages.add(new LanguageModel(R.drawable.brazilian_portuguese, "Portuguese", LocaleHelper.getLanguage().equals("pt"), "pt"));


        }
        // Makes filteredLanguages an alias of allLanguages, so the adapter starts with the full
        // list.
        filteredLanguages = allLanguages;



        adapter = new LanguageAdapter(this, filteredLanguages, this);
        // A grid with a span count of 1 lays out a single column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerView.setAdapter(adapter);

        binding.doneButton.setOnClickListener(this::onContinueClicked);

        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refilters after every edit, including deletions. An empty query brings back all
                // entries.
                filterLanguages(s.toString());
            }
        });
    }

    private void onContinueClicked(View v) {
        // Taps within 1500 ms of the last accepted one are ignored. For example, an accepted tap
        // at 20000 makes a tap at 21200 do nothing.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        lastClickTime = SystemClock.elapsedRealtime();
        preferencesEditor.putBoolean("Is_First", false);
        // apply writes the flag asynchronously. The write is queued before StartActivity is
        // opened.
        preferencesEditor.apply();
// go to start
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }


    public void filterLanguages(String query) {
        // Matching is a case-insensitive substring test on the display name. For example, "ja"
        // matches Gujarati, Punjabi and Japanese, and an empty query matches all fifteen entries.
        ArrayList<LanguageModel> res = new ArrayList<>();

        for (LanguageModel lang : allLanguages) {
            if (lang.getName().toLowerCase().contains(query.toLowerCase())) {
                res.add(lang);
            }
        }
        filteredLanguages = res;
        // Passes a fresh list each time, so allLanguages itself is never changed by filtering.
        adapter.updateList(filteredLanguages);

    }

    @Override
    public void onBackPressed() {

        // Back navigates like continue, but the "Is_First" flag is left unchanged.
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }

    @Override
    public void onLanguageSelected(String language) {

        // Hides the keyboard left open by the search field. Any exception is swallowed, so the
        // language change below still happens.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(binding.searchEditText.getWindowToken(), 0);
        } catch (Exception e) {
        }

        LocaleHelper.setLanguage(language);
        // Refreshes with the current filtered list, so an active search keeps its results after a
        // selection.
        adapter.updateList(filteredLanguages);
    }
}
