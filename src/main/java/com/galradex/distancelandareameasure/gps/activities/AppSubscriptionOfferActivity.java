/*
 * Shows a looping promotional video and a yearly subscription offer, and routes purchase, restore
 * and price callbacks from the IapConnector into saved subscription state. onCreate saves the
 * state as not subscribed before registering the listener, so only a restore or purchase callback
 * sets it back to true. Both of those callbacks also save the purchase data and call disableAdsId.
 * Price callbacks fill the offer labels from the yearly product and show a struck-through annual
 * total built from the monthly product. Tapping premium opens a confirmation dialog whose click
 * starts the yearly subscription flow, and the close button appears only after three seconds.
 */
package com.galradex.distancelandareameasure.gps.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.ActivityAppSubscriptionOfferBinding;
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

public class AppSubscriptionOfferActivity extends BaseActivity {

    InAppSubscriptionUtils inAppSubscriptionUtils;
    IapConnector iapConnector;
    ActivityAppSubscriptionOfferBinding binding;
    InAppSubscription inAppSubscription;

    /**
     * The last purchase or restore reported by the connector. It is null until one arrives.
     */
    DataWrappers.PurchaseInfo mPurchaseInfo;
    /**
     * Holds the elapsedRealtime value of the last accepted premium tap. Taps closer together than
     * 1000 ms are dropped.
     */
    private long mLastClickTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAppSubscriptionOfferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException if the theme provides no action bar.
        Objects.requireNonNull(actionBar).hide();
        // resize and videoPlay both use binding, so they must come after setContentView.
        resize();
        videoPlay();


        binding.policy.setOnClickListener(view -> {

            startActivity(new Intent(AppSubscriptionOfferActivity.this, PrivacyPolicyActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });

        binding.subscription.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(browserIntent);
        });

        binding.policy.setOnClickListener(v -> startActivity(new Intent(AppSubscriptionOfferActivity.this, PrivacyPolicyActivity.class)));

        inAppSubscription = new InAppSubscription();
        // The connector comes from the same InAppSubscription instance whose billing-connection
        // LiveData is observed below. That observer is tied to this activity's lifecycle.
        iapConnector = inAppSubscription.getIapConnector(getApplicationContext());

        inAppSubscriptionUtils = new InAppSubscriptionUtils(AppSubscriptionOfferActivity.this);

        inAppSubscription.isBillingClientConnected.observe(AppSubscriptionOfferActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.d("TAG", "onChanged: " + aBoolean);
            }
        });
        // A no-argument Handler uses the looper of the thread creating it, here the UI thread, so
        // the close button becomes visible 3000 ms after onCreate.
        new Handler().postDelayed(() -> binding.closeRl.setVisibility(View.VISIBLE), 3000);

        // Reset before listening. If no restore or purchase callback arrives, the saved state
        // stays false.
        inAppSubscriptionUtils.saveSubscriptionState(false);
        iapConnector.addSubscriptionListener(new SubscriptionServiceListener() {

            @Override
            public void onSubscriptionRestored(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {

                Log.d("TAG", "onSubscriptionRestored: " + purchaseInfo.getSku());
                mPurchaseInfo = purchaseInfo;
                purchaseInfo.getPurchaseToken();
                inAppSubscriptionUtils.saveSubscriptionData(purchaseInfo);
                inAppSubscriptionUtils.saveSubscriptionState(true);
                inAppSubscriptionUtils.disableAdsId();

                // Only the yearly offer sku adds a log line. Any other sku has already been saved
                // by the same steps above.
                switch (purchaseInfo.getSku()) {
                    case "yealrysubcriptionoffernew":
                        Log.e("TAG", "onSubscriptionRestored: premium ");
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onSubscriptionPurchased(@NonNull DataWrappers.PurchaseInfo purchaseInfo) {

                inAppSubscriptionUtils.saveSubscriptionData(purchaseInfo);
                inAppSubscriptionUtils.saveSubscriptionState(true);
                inAppSubscriptionUtils.disableAdsId();
                mPurchaseInfo = purchaseInfo;
                switch (purchaseInfo.getSku()) {
                    case "yealrysubcriptionoffernew":
                        Log.e("TAG", "onSubscriptionPurchased: premium ");
                        // Goes through runOnUiThread so the toast is shown on the UI thread,
                        // whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AppSubscriptionOfferActivity.this, getResources().getString(R.string.gac_107), Toast.LENGTH_SHORT).show();
                            }
                        });

                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPricesUpdated(@NonNull Map<String, ? extends List<DataWrappers.ProductDetails>> iapKeyPrices) {
                // The yearly labels sit in their own try. A missing yearly product, whether get
                // returns null or an empty list, only skips these labels and logs the exception.
                try {
                    binding.yearPriceBlue.setText(getResources().getString(R.string.gac_109)+" "+iapKeyPrices.get("yealrysubcriptionoffernew").get(0).getPrice());
                    binding.yearPrice.setText(getResources().getString(R.string.gac_106)+" "+iapKeyPrices.get("yealrysubcriptionoffernew").get(0).getPrice() + getResources().getString(R.string.gac_108));
                }catch (Exception e){
                    Log.e("TAG", "onPricesUpdated: "+e );
                }
                Log.e("TAG", "onPricesUpdated: "+iapKeyPrices );

                try {
                    // The annual total is the monthly amount times 12. For example, 2.5 becomes
                    // 30.0, which formats as "30.00".
                    double newyear = iapKeyPrices.get("monthlysubscriptionn").get(0).getPriceAmount() * 12;
                    String s = formatNumber(newyear);
                    // The currency symbol is the first character of the monthly formatted price,
                    // so "€2.50" gives the label "€ 30.00".
                    char i = iapKeyPrices.get("monthlysubscriptionn").get(0).getPrice().charAt(0);
                    binding.yearPriceTotal.setText(i+" "+s);

                    // ORs in the strike-through flag so the other paint flags on the view are
                    // kept.
                    binding.yearPriceTotal.setPaintFlags(binding.yearPriceTotal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } catch (Exception e) {
                    Log.e("TAG", "onPricesUpdated: "+e );
                }
            }
        });

        binding.closeRl.setOnClickListener(view -> finish());

        binding.premium.setOnClickListener(view -> {

            // Ignores a tap within 1000 ms of the last accepted one, so a double tap opens only
            // one dialog.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            final IAPAlertDialog dialog = new IAPAlertDialog(this);
            dialog.show(new IAPAlertDialog.Callback() {
                @Override
                public void clClick() {

                    // Starts the purchase flow for the yearly sku. Its outcome comes back through
                    // onSubscriptionPurchased above.
                    iapConnector.subscribe(AppSubscriptionOfferActivity.this, "yealrysubcriptionoffernew", null, null);
                    dialog.dismiss();
                }
            });

        });
    }

    private String formatNumber(double d) {
        // The pattern always prints two decimals and drops a leading zero: 30 gives "30.00" and
        // 0.5 gives ".50". DecimalFormat rounds HALF_EVEN by default.
        DecimalFormat formatter = new DecimalFormat("#.00");
        return formatter.format(d);
    }

    public void resize() {
        NewHelperResizer.getheightandwidth(this);
        NewHelperResizer.setSize(binding.premium, 940, 170, true);
        NewHelperResizer.setSize(binding.defRl, 700, 200, true);
        NewHelperResizer.setSize(binding.closeRl,150, 150, true);
        NewHelperResizer.setSize(binding.close,100, 100, true);

    }

    private void videoPlay() {
        try {
            // The android.resource URI points the VideoView at the bundled raw video by its
            // resource id.
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.premiumvideocompress);
            binding.videoView.setVideoURI(uri);
            binding.videoView.requestFocus();
            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    binding.videoView.start();
                    // Looping is set on the prepared player, so the video restarts each time it
                    // completes.
                    mp.setLooping(true);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    @Override
    public void onBackPressed() {

        // Pauses playback before the default back handling finishes the activity.
        if (binding.videoView.isPlaying()){
            binding.videoView.pause();
        }
        super.onBackPressed();
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connectm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that counts as
        // unavailable here.
        NetworkInfo netInfo = connectm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();

    }


}
