/*
 * Shows a subscription paywall with yearly, three-month and monthly plan cards, a looping
 * background video and a close button that appears after three seconds. onCreate gets an
 * IapConnector from InAppSubscription and registers a listener. That listener fills in prices,
 * saves restored or purchased subscriptions through InAppSubscriptionUtils and marks the owned
 * plan. The activityPlan fields record which plans the listener has reported as owned, and
 * btnClick records which card the user last chose. The premium button opens IAPAlertDialog, whose
 * callback starts a purchase for the chosen card. The three *Change methods restyle one card each,
 * and the card clicks and callbacks call them to keep the selection shown on screen.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityAppSubscriptionBinding;
import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.galradex.distancelandareameasure.gps.dialog.IAPAlertDialog;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscription;
import com.galradex.distancelandareameasure.gps.inAppSubscription.InAppSubscriptionUtils;
import com.galradex.distancelandareameasure.gps.utils.BaseActivity;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.limurse.iap.DataWrappers;
import com.limurse.iap.IapConnector;
import com.limurse.iap.SubscriptionServiceListener;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AppSubscriptionActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every other method reaches the views through it, so none
     * may run before onCreate sets it.
     */
    ActivityAppSubscriptionBinding binding;
    /**
     * Connector that gives price, restore and purchase callbacks and starts purchase flows; it is
     * taken from InAppSubscription with the application context.
     */
    IapConnector iapConnector;
    /**
     * Holds the last purchase reported by the restore or purchase callback.
     */
    DataWrappers.PurchaseInfo mPurchaseInfo;

    InAppSubscription inAppSubscription;
    InAppSubscriptionUtils inAppSubscriptionUtils;
    /**
     * Debounce timestamp shared by the three-month card, the monthly card and the premium button,
     * so a tap on any of them blocks the others for one second; the yearly card neither reads nor
     * updates it.
     */
    private long mLastClickTime = 0;

    /**
     * Owned-plan flags: activityPlanOne becomes 1 for yearly, activityPlanTwo 2 for three-month
     * and activityPlanThree 3 for monthly; 0 means not reported as owned, and nothing in this
     * class resets them.
     */
    int activityPlanOne = 0, activityPlanTwo = 0, activityPlanThree = 0;
    /**
     * Selected card: 1 yearly, 2 three-month, 3 monthly, matching the owned-plan flag values; it
     * stays 0 only until the default selection below runs.
     */
    int btnClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAppSubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws NullPointerException if the theme provides no action bar, so this
        // screen needs a theme with one.
        Objects.requireNonNull(actionBar).hide();

        // Sizing runs before the video starts and before any listener is attached, so every view
        // already has its scaled size.
        resize();
        videoPlay();

        binding.policy.setOnClickListener(v -> startActivity(new Intent(this, PrivacyPolicyActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)));

        // Opens the store's subscription management page with an ACTION_VIEW intent, so users can
        // manage or cancel plans outside the app.
        binding.subscription.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(browserIntent);
        });
        binding.policy.setOnClickListener(view -> startActivity(new Intent(this, PrivacyPolicyActivity.class)));

        inAppSubscription = new InAppSubscription();
        iapConnector = inAppSubscription.getIapConnector(getApplicationContext());
        inAppSubscriptionUtils = new InAppSubscriptionUtils(this);

        // The observer only logs connection changes; it is tied to this activity's lifecycle and
        // stops receiving updates once the activity is destroyed.
        inAppSubscription.isBillingClientConnected.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d("TAG", "onChanged: " + aBoolean);
            }
        });

        // A no-argument Handler uses the current thread's looper, here the main thread, so the
        // close button is made visible on the UI thread 3000 ms after creation.
        new Handler().postDelayed(() -> binding.closeRl.setVisibility(View.VISIBLE), 3000);
        // Marks the stored subscription state false on every open; the restore and purchase
        // callbacks below set it back to true when a subscription is reported.
        inAppSubscriptionUtils.saveSubscriptionState(false);

        // All three cards start in the unselected style; the default-plan block further down then
        // selects one.
        monthChange(false);
        month3Change(false);
        yearChange(false);

        iapConnector.addSubscriptionListener(new SubscriptionServiceListener() {
            // Saves the restored purchase, sets the subscribed state, disables ads and then
            // highlights the owned plan's card. Only the card background and check image change
            // here; text colours stay as the *Change methods left them.
            @Override
            public void onSubscriptionRestored(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {
                Log.d("TAG", "onSubscriptionRestored: " + purchaseInfo.getSku());

                mPurchaseInfo = purchaseInfo;
                purchaseInfo.getPurchaseToken();

                inAppSubscriptionUtils.saveSubscriptionData(purchaseInfo);
                inAppSubscriptionUtils.saveSubscriptionState(true);
                inAppSubscriptionUtils.disableAdsId();

                // The SKU strings must match the ones passed to subscribe and read in
                // onPricesUpdated. An unknown SKU matches no case, so no card changes and no owned
                // flag is set, although the data and state above are already saved.
                switch (purchaseInfo.getSku()) {
                    case "monthlysubscriptionn":
                        Log.e("TAG", "onSubscriptionRestored: one_month ");
                        // Setting this flag makes later card taps keep the monthly card
                        // highlighted and makes the purchase dialog refuse to buy it again.
                        activityPlanThree = 3;
                        binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.selected_plan_bg));
                        binding.monthButton.setImageDrawable(getResources().getDrawable(R.drawable.select_price));
                        binding.btnYear.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
                        binding.yearButton.setImageDrawable(getResources().getDrawable(R.drawable.unselect_price));
                        binding.btnThreeMonth.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
                        binding.threeMonthButton.setImageDrawable(getResources().getDrawable(R.drawable.unselect_price));
                        break;

                    case "threemonthssubscriptionn":
                        Log.e("TAG", "onSubscriptionRestored: one_month ");
                        activityPlanTwo = 2;
                        binding.btnThreeMonth.setBackground(getResources().getDrawable(R.drawable.selected_plan_bg));
                        binding.threeMonthButton.setImageDrawable(getResources().getDrawable(R.drawable.select_price));
                        binding.btnYear.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
                        binding.yearButton.setImageDrawable(getResources().getDrawable(R.drawable.unselect_price));
                        binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
                        binding.monthButton.setImageDrawable(getResources().getDrawable(R.drawable.unselect_price));
                        break;

                    case "yearlysubscriptionn":
                        Log.e("TAG", "onSubscriptionRestored: premium ");
                        activityPlanOne = 1;
                        binding.btnYear.setBackground(getResources().getDrawable(R.drawable.selected_plan_bg));
                        binding.yearButton.setImageDrawable(getResources().getDrawable(R.drawable.select_price));
                        binding.btnThreeMonth.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
                        binding.threeMonthButton.setImageDrawable(getResources().getDrawable(R.drawable.unselect_price));
                        binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
                        binding.monthButton.setImageDrawable(getResources().getDrawable(R.drawable.unselect_price));
                        break;
                }
            }

            // Same persistence as a restore, done before the SKU switch, so the saved state
            // becomes true even for a SKU this switch does not know.
            @Override
            public void onSubscriptionPurchased(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {
                inAppSubscriptionUtils.saveSubscriptionData(purchaseInfo);
                inAppSubscriptionUtils.saveSubscriptionState(true);
                inAppSubscriptionUtils.disableAdsId();

                mPurchaseInfo = purchaseInfo;

                switch (purchaseInfo.getSku()) {
                    case "monthlysubscriptionn":
                        Log.e("TAG", "onSubscriptionRestored: one_month ");
                        activityPlanThree = 3;
                        binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.selected_plan_bg));
                        binding.monthButton.setImageDrawable(getResources().getDrawable(R.drawable.select_price));
                        binding.btnYear.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
                        binding.yearButton.setImageDrawable(getResources().getDrawable(R.drawable.unselect_price));
                        binding.btnThreeMonth.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
                        binding.threeMonthButton.setImageDrawable(getResources().getDrawable(R.drawable.unselect_price));
                        break;

                    case "threemonthssubscriptionn":
                        Log.e("TAG", "onSubscriptionPurchased: one_month ");
                        activityPlanTwo = 2;
                        binding.btnThreeMonth.setBackground(getResources().getDrawable(R.drawable.selected_plan_bg));
                        binding.threeMonthButton.setImageDrawable(getResources().getDrawable(R.drawable.select_price));
                        binding.btnYear.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
                        binding.yearButton.setImageDrawable(getResources().getDrawable(R.drawable.unselect_price));
                        binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
                        binding.monthButton.setImageDrawable(getResources().getDrawable(R.drawable.unselect_price));
                        break;

                    case "yearlysubscriptionn":
                        Log.e("TAG", "onSubscriptionPurchased: premium ");
                        activityPlanOne = 1;
                        binding.btnYear.setBackground(getResources().getDrawable(R.drawable.selected_plan_bg));
                        binding.yearButton.setImageDrawable(getResources().getDrawable(R.drawable.select_price));
                        binding.btnThreeMonth.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
                        binding.threeMonthButton.setImageDrawable(getResources().getDrawable(R.drawable.unselect_price));
                        binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
                        binding.monthButton.setImageDrawable(getResources().getDrawable(R.drawable.unselect_price));


                        break;
                }
            }

            // Fills each card's full price and a per-period figure, then the discount badge.
            // Example: yearly 24, three-month 9, monthly 3 give per-period texts "2.0", "3.0" and
            // ".1" (3 / 30 = 0.1). The badge is computed as i1 = 2 × 100 = 200, d = (int)(200 / 3)
            // = 66, shown as "34% OFF".
            @Override
            public void onPricesUpdated(@NonNull Map<String, ? extends List<DataWrappers.ProductDetails>> iapKeyPrices) {
                // A missing key makes get return null and an empty list makes get(0) throw; either
                // exception is caught and logged, and the texts set before the failing line stay
                // as set.
                try {
                    binding.yearPrice.setText("" + iapKeyPrices.get("yearlysubscriptionn").get(0).getPrice());
                    binding.threeMonthPrice.setText("" + iapKeyPrices.get("threemonthssubscriptionn").get(0).getPrice());
                    binding.monthPrice.setText("" + iapKeyPrices.get("monthlysubscriptionn").get(0).getPrice());

                    String yearlyPrice = formatNumber(iapKeyPrices.get("yearlysubscriptionn").get(0).getPriceAmount() / 12);
                    String threeMonthPrice = formatNumber(iapKeyPrices.get("threemonthssubscriptionn").get(0).getPriceAmount() / 3);
                    String monthlyPrice = formatNumber(iapKeyPrices.get("monthlysubscriptionn").get(0).getPriceAmount() / 30);

                    binding.yearPriceTwo.setText(iapKeyPrices.get("yearlysubscriptionn").get(0).getPriceCurrencyCode() + " " + yearlyPrice);
                    binding.threeMonthPriceTwo.setText(iapKeyPrices.get("threemonthssubscriptionn").get(0).getPriceCurrencyCode() + " " + threeMonthPrice);
                    binding.monthPriceTwo.setText(iapKeyPrices.get("monthlysubscriptionn").get(0).getPriceCurrencyCode() + " " + monthlyPrice);

                    double i1 = (iapKeyPrices.get("yearlysubscriptionn").get(0).getPriceAmount() / 12) * 100;

                    // The cast truncates toward zero, so 66.67 becomes 66, and the badge rounds
                    // the discount up (100 − 66 = 34).
                    int d = (int) (i1 / iapKeyPrices.get("monthlysubscriptionn").get(0).getPriceAmount());
                    binding.offDetails.setText((100 - d) + "% OFF");
                } catch (Exception e) {
                    Log.e("TAG", "onPricesUpdated: " + e);
                }
            }
        });
        // The close button only finishes the activity; no purchase state changes on close.
        binding.closeRl.setOnClickListener(v -> finish());

        // Reads the flags as they stand when onCreate reaches this point. When none is set,
        // AdsVariable.defaultActivePlan picks the start card: 1 selects monthly (btnClick 3), 2
        // selects three-month (btnClick 2), and any other value selects yearly (btnClick 1).
        if (activityPlanOne == 0 && activityPlanTwo == 0 && activityPlanThree == 0) {
            if (AdsVariable.defaultActivePlan == 1L) {
                btnClick = 3;
                monthChange(true);
            } else if (AdsVariable.defaultActivePlan == 2L) {
                btnClick = 2;
                month3Change(true);
            } else {
                btnClick = 1;
                yearChange(true);
            }
        }

        // With no network the tap only shows a toast and the selection stays as it was. Otherwise
        // yearly is selected and each other card stays highlighted only if its plan is owned.
        // Example: with monthly owned (activityPlanThree = 3), tapping yearly shows yearly and
        // monthly selected and three-month unselected.
        binding.btnYear.setOnClickListener(v -> {
            if (!isNetworkAvailable()) {
                Toast.makeText(this, getString(R.string.gps_72), Toast.LENGTH_SHORT).show();
                return;
            }
            btnClick = 1;
            yearChange(true);
            month3Change(activityPlanTwo == 2);
            monthChange(activityPlanThree == 3);
        });
        binding.btnThreeMonth.setOnClickListener(v -> {
            // Ignores a tap within 1000 ms of the last debounced tap, using elapsedRealtime so
            // changes to the wall clock do not affect it.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (!isNetworkAvailable()) {
                Toast.makeText(this, getResources().getString(R.string.gps_72), Toast.LENGTH_SHORT).show();
                return;
            }
            btnClick = 2;
            yearChange(activityPlanOne == 1);
            month3Change(true);
            monthChange(activityPlanThree == 3);
        });
        binding.btnMonth.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            if (!isNetworkAvailable()) {
                Toast.makeText(this, getResources().getString(R.string.gps_72), Toast.LENGTH_SHORT).show();
                return;
            }
            btnClick = 3;
            yearChange(activityPlanOne == 1);
            month3Change(activityPlanTwo == 2);
            monthChange(true);
        });
        // The purchase itself happens in the dialog callback, so btnClick is read when the user
        // confirms, not when the dialog opens.
        binding.premium.setOnClickListener(view -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            IAPAlertDialog dialog = new IAPAlertDialog(this);
            dialog.show(new IAPAlertDialog.Callback() {
                // For the selected plan, the callback checks the network and refuses a plan
                // already owned (toast gps_73), otherwise it starts that SKU's purchase. The
                // offline and owned cases return early and skip dismiss, so the dialog stays open.
                // The outcome of subscribe arrives later through onSubscriptionPurchased.
                @Override
                public void clClick() {
                    if (btnClick == 1) {
                        if (!isNetworkAvailable()) {
                            Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.gps_72), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (activityPlanOne == 1) {
                            Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.gps_73), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        iapConnector.subscribe(AppSubscriptionActivity.this, "yearlysubscriptionn", null, null);

                    } else if (btnClick == 2) {
                        if (!isNetworkAvailable()) {
                            Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.gps_72), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (activityPlanTwo == 2) {
                            Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.gps_73), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        iapConnector.subscribe(AppSubscriptionActivity.this, "threemonthssubscriptionn", null, null);

                    } else if (btnClick == 3) {
                        if (!isNetworkAvailable()) {
                            Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.gps_72), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (activityPlanThree == 3) {
                            Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.gps_73), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        iapConnector.subscribe(AppSubscriptionActivity.this, "monthlysubscriptionn", null, null);

                    } else {
                        // Reached only while btnClick is still 0; the toast is shown unless all
                        // three plans are owned.
                        if (activityPlanOne != 1 || activityPlanTwo != 2 || activityPlanThree != 3) {
                            Toast.makeText(AppSubscriptionActivity.this, getResources().getString(R.string.gps_71), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs after a purchase flow starts or after the no-selection branch, closing
                    // the dialog in those cases only.
                    dialog.dismiss();
                }
            });
        });

    }

    /**
     * Selected style: selected card background and per-month badge, black labels and price, and
     * white per-month text; unselected style uses the unselected backgrounds and grey text. The
     * check image is left alone and is set only by the restore and purchase callbacks.
     * month3Change and monthChange follow the same pattern for their own views, so a layout change
     * should be made in all three.
     */
    public void yearChange(boolean selected) {
        if (selected) {
            binding.btnYear.setBackground(getResources().getDrawable(R.drawable.selected_plan_bg));
            binding.perMonthYearBg.setBackground(getResources().getDrawable(R.drawable.select_per_month_charge));
            binding.yearlyPlan.setTextColor(Color.parseColor("#000000"));
            binding.yearPrice.setTextColor(Color.parseColor("#000000"));
            binding.pypYear.setTextColor(Color.parseColor("#000000"));
            binding.payFor365.setTextColor(Color.parseColor("#000000"));
            binding.yearPriceTwo.setTextColor(Color.parseColor("#ffffff"));
            binding.payMonthYear.setTextColor(Color.parseColor("#ffffff"));
        } else {
            binding.btnYear.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
            binding.perMonthYearBg.setBackground(getResources().getDrawable(R.drawable.unselect_per_month_charge));
            binding.yearlyPlan.setTextColor(Color.parseColor("#909090"));
            binding.yearPrice.setTextColor(Color.parseColor("#5c5c5c"));
            binding.pypYear.setTextColor(Color.parseColor("#5c5c5c"));
            binding.payFor365.setTextColor(Color.parseColor("#5c5c5c"));
            binding.yearPriceTwo.setTextColor(Color.parseColor("#999999"));
            binding.payMonthYear.setTextColor(Color.parseColor("#999999"));
        }

    }

    /**
     * Mirror of yearChange for the three-month card's views.
     */
    public void month3Change(boolean selected) {
        if (selected) {
            binding.btnThreeMonth.setBackground(getResources().getDrawable(R.drawable.selected_plan_bg));
            binding.perMonth3MBg.setBackground(getResources().getDrawable(R.drawable.select_per_month_charge));
            binding.monthly3.setTextColor(Color.parseColor("#000000"));
            binding.threeMonthPrice.setTextColor(Color.parseColor("#000000"));
            binding.pyp3.setTextColor(Color.parseColor("#000000"));
            binding.payfor90.setTextColor(Color.parseColor("#000000"));
            binding.threeMonthPriceTwo.setTextColor(Color.parseColor("#ffffff"));
            binding.payMonth3.setTextColor(Color.parseColor("#ffffff"));
        } else {
            binding.btnThreeMonth.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
            binding.perMonth3MBg.setBackground(getResources().getDrawable(R.drawable.unselect_per_month_charge));
            binding.monthly3.setTextColor(Color.parseColor("#909090"));
            binding.threeMonthPrice.setTextColor(Color.parseColor("#5c5c5c"));
            binding.pyp3.setTextColor(Color.parseColor("#5c5c5c"));
            binding.payfor90.setTextColor(Color.parseColor("#5c5c5c"));
            binding.threeMonthPriceTwo.setTextColor(Color.parseColor("#999999"));
            binding.payMonth3.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Mirror of yearChange for the monthly card's views.
     */
    public void monthChange(boolean selected) {
        if (selected) {
            binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.selected_plan_bg));
            binding.perMonthMonthBg.setBackground(getResources().getDrawable(R.drawable.select_per_month_charge));
            binding.monthly.setTextColor(Color.parseColor("#000000"));
            binding.monthPrice.setTextColor(Color.parseColor("#000000"));
            binding.pyp1.setTextColor(Color.parseColor("#000000"));
            binding.payfor30.setTextColor(Color.parseColor("#000000"));
            binding.monthPriceTwo.setTextColor(Color.parseColor("#ffffff"));
            binding.payMonth1.setTextColor(Color.parseColor("#ffffff"));

        } else {
            binding.btnMonth.setBackground(getResources().getDrawable(R.drawable.unselected_plan_bg));
            binding.perMonthMonthBg.setBackground(getResources().getDrawable(R.drawable.unselect_per_month_charge));
            binding.monthly.setTextColor(Color.parseColor("#909090"));
            binding.monthPrice.setTextColor(Color.parseColor("#5c5c5c"));
            binding.pyp1.setTextColor(Color.parseColor("#5c5c5c"));
            binding.payfor30.setTextColor(Color.parseColor("#5c5c5c"));
            binding.monthPriceTwo.setTextColor(Color.parseColor("#999999"));
            binding.payMonth1.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * "#.0" always prints exactly one decimal digit and drops a zero integer part, using the
     * default HALF_EVEN rounding and the default locale's decimal separator. For example, 2 gives
     * "2.0", 0.25 gives ".2" and 1.96 gives "2.0".
     */
    private String formatNumber(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        return decimalFormat.format(value);
    }

    /**
     * getheightandwidth is called before every setSize and setMargins call; each call passes a
     * fixed width, height or margin set for one view.
     */
    public void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.premium, 680, 150, true);
        NewHelperResizer.setSize(binding.btnMonth, 920, 190, true);
        NewHelperResizer.setSize(binding.perMonthMonthBg, 196, 91, true);
        NewHelperResizer.setSize(binding.monthButton, 74, 74, true);
        NewHelperResizer.setSize(binding.btnThreeMonth, 920, 190, true);
        NewHelperResizer.setSize(binding.perMonth3MBg, 196, 91, true);
        NewHelperResizer.setSize(binding.threeMonthButton, 74, 74, true);
        NewHelperResizer.setSize(binding.btnYear, 920, 190, true);
        NewHelperResizer.setSize(binding.perMonthYearBg, 196, 91, true);
        NewHelperResizer.setSize(binding.yearButton, 74, 74, true);
        NewHelperResizer.setSize(binding.icon1, 80, 80, true);
        NewHelperResizer.setSize(binding.icon2, 80, 80, true);
        NewHelperResizer.setSize(binding.icon3, 80, 80, true);
        NewHelperResizer.setSize(binding.icon4, 80, 80, true);
        NewHelperResizer.setSize(binding.logo, 500, 465, true);
        NewHelperResizer.setSize(binding.closeRl, 150, 150, true);
        NewHelperResizer.setSize(binding.close, 100, 100, true);
        NewHelperResizer.setSize(binding.newLl, 1080, 91, true);
        NewHelperResizer.setSize(binding.icon5, 54, 40, true);
        NewHelperResizer.setSize(binding.btnYearRl, 920, 220, true);
        NewHelperResizer.setSize(binding.offDetails, 149, 55, true);
        NewHelperResizer.setMargins(binding.monthButton, 30, 0, 30, 0);
        NewHelperResizer.setMargins(binding.threeMonthButton, 30, 0, 30, 0);
        NewHelperResizer.setMargins(binding.yearButton, 30, 0, 30, 0);
        NewHelperResizer.setMargins(binding.icon1, 0, 0, 20, 0);
        NewHelperResizer.setMargins(binding.icon2, 0, 0, 20, 0);
        NewHelperResizer.setMargins(binding.icon3, 0, 0, 20, 0);
        NewHelperResizer.setMargins(binding.icon4, 0, 0, 20, 0);


        // Glide loads the premium drawable into iconPr asynchronously, tied to this activity's
        // lifecycle.
        Glide.with(this)
                .load(R.drawable.btn_premium)
                .into(binding.iconPr);

    }

    /**
     * Builds an android.resource URI from the package name and the raw resource id. Playback waits
     * for onPrepared, which starts the video, turns on looping and stretches the view to fill its
     * RelativeLayout parent, centred. The try block covers only this setup; errors during playback
     * are not caught here.
     */
    private void videoPlay() {
        try {
            Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video);
            binding.videoView.setVideoURI(video);
            binding.videoView.requestFocus();

            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    binding.videoView.start();
                    mediaPlayer.setLooping(true);

                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.MATCH_PARENT);

                    params.addRule(RelativeLayout.CENTER_IN_PARENT);

                    binding.videoView.setLayoutParams(params);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Pauses playback before the default back handling finishes the activity.
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
        }
        super.onBackPressed();
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which gives false; true
     * means connected, not that the store can be reached. It is checked on each plan tap and again
     * when a purchase is confirmed.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
