/*
 * Links the subscription billing service to the stored subscription flag and to the app's ad
 * settings. startInCallService builds the connector, watches the connection status for the
 * activity's lifetime and listens for subscription events. A restored subscription sets the flag
 * to true and saves its purchase data through InAppSubscriptionHelp. disableAdsId later reads that
 * flag and, when it is set, overwrites the ad-unit fields in AdsVariable.
 * closeInAppSubscriptionService needs startInCallService to have run first, since it uses the
 * connector that method assigns.
 */
package com.galradex.distancelandareameasure.gps.inAppSubscription;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.galradex.distancelandareameasure.gps.ads.AdsVariable;
import com.limurse.iap.DataWrappers;
import com.limurse.iap.IapConnector;
import com.limurse.iap.SubscriptionServiceListener;

import java.util.List;
import java.util.Map;

public class InAppSubscriptionUtils {

    String TAG="InAppSubscriptionUtils";


    AppCompatActivity activity;

    InAppSubscriptionHelp inAppSubscriptionHelp;

    public InAppSubscription inAppSubscription;
    IapConnector iapConnector;

    public InAppSubscriptionUtils(AppCompatActivity context) {
        this.activity=context;
        // Uses the shared helper, so every instance reads and writes the same preference file.
        inAppSubscriptionHelp=InAppSubscriptionHelp.getInstance(context);
    }

    public void startInCallService() {
        inAppSubscription=new InAppSubscription();
        iapConnector = inAppSubscription.getIapConnector(activity);


        // Observed with the activity as lifecycle owner, so updates stop once the activity is
        // destroyed.
        inAppSubscription.isBillingClientConnected.observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.e(TAG, "onChanged: ==> "+ aBoolean );
                if (aBoolean){

                }
            }
        });
        iapConnector.addSubscriptionListener(new SubscriptionServiceListener() {
            @Override
            public void onSubscriptionPurchased(DataWrappers.PurchaseInfo purchaseInfo) {
                Log.e(TAG, "onSubscriptionPurchased");
            }

            // Within this class, this callback is the only place that sets the subscription flag
            // to true. It writes the flag first, then the purchase JSON.
            @Override
            public void onSubscriptionRestored(DataWrappers.PurchaseInfo purchaseInfo) {
                Log.e(TAG, "onSubscriptionRestored");
                saveSubscriptionState(true);
                saveSubscriptionData(purchaseInfo);
            }

            @Override
            public void onPricesUpdated(Map<String, ? extends List<DataWrappers.ProductDetails>> iapKeyPrices) {
                Log.e(TAG, "onSubscriptionPurchased: ==> "+ iapKeyPrices );
            }
        });
    }


    public void closeInAppSubscriptionService() {
        iapConnector.destroy();
    }


    public void disableAdsId(){
        // Reads the flag with false as the default, so an install that never saved it keeps its ad
        // settings unchanged.
        if (inAppSubscriptionHelp.getBooleanFromSp(inAppSubscriptionHelp.subscriptionKey,false)){

                // Every listed ad field receives the same fixed string, and the two preload
                // helpers are cleared to null.
                AdsVariable.appOpen="11";
                AdsVariable.appOpen_on_splash="11";
                AdsVariable.full_Splash_Activity_high="11";
                AdsVariable.fullscreen_preload_high="11";
                AdsVariable.full_start_screen_high="11";
                AdsVariable.full_map_screen="11";
                AdsVariable.full_compass_screen_back="11";
                AdsVariable.full_weather_screen_back="11";
                AdsVariable.banner_start_screen="11";
                AdsVariable.banner_unit_convert_screen="11";
                AdsVariable.banner_compass_option_screen="11";
                AdsVariable.banner_weather_screen="11";
                AdsVariable.native_language_screen_high="11";
                AdsVariable.native_intro_full_screen="11";

                AdsVariable.adsPreloadUtilsLanguage=null;
                AdsVariable.adsPreloadUtilsIntro=null;

        }else {
            Log.d(TAG, "disableAdsId: Else ");
        }

    }


    /**
     * The boxed Boolean is unboxed into saveBooleanInSp's boolean parameter, so a null argument
     * throws.
     */
    public void saveSubscriptionState(Boolean isSub){
        Log.d(TAG, "saveSubscriptionState: " + isSub);
        inAppSubscriptionHelp.saveBooleanInSp(inAppSubscriptionHelp.subscriptionKey,isSub);
    }

    public void saveSubscriptionData(DataWrappers.PurchaseInfo purchaseInfo){
        inAppSubscriptionHelp.saveSubscribeItem(purchaseInfo);
    }

    /**
     * Returns what getSubscribeItem parses from the JSON stored by saveSubscriptionData.
     */
    public DataWrappers.PurchaseInfo getSubscriptionData(){
        return inAppSubscriptionHelp.getSubscribeItem();
    }
}
