/*
 * Creates the billing connector for the app's subscription products and exposes, as LiveData,
 * whether its billing client connected. Each getIapConnector call builds a new IapConnector and
 * attaches a listener that writes the connection status into isBillingClientConnected.
 */
package com.galradex.distancelandareameasure.gps.inAppSubscription;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.limurse.iap.BillingClientConnectionListener;
import com.limurse.iap.IapConnector;

import java.util.Arrays;
import java.util.List;

public class InAppSubscription {

    private IapConnector iapConnector;


    // Non-consumable products (none provided)
    private List nonConsumablesList = Arrays.asList("");

    // Consumable products (none provided)
    private List consumablesList = Arrays.asList("");

    // subscription -> monthly, three-month, yearly subscription
    private List subsList = Arrays.asList("monthlysubscriptionn", "threemonthssubscriptionn", "yearlysubscriptionn", "yealrysubcriptionoffernew");


    /**
     * Set from the connector's connection callback with setValue, which LiveData requires to run
     * on the main thread.
     */
    public MutableLiveData<Boolean> isBillingClientConnected = new MutableLiveData<>();

    public IapConnector getIapConnector(Context context) {
        // Every call replaces the field with a freshly built connector and adds another connection
        // listener to it.
        iapConnector= CreateIapConn(context);

        iapConnector.addBillingClientConnectionListener(new BillingClientConnectionListener() {
            @Override
            public void onConnected(boolean status, int billingResponseCode) {
                isBillingClientConnected.setValue(status);
            }
        });
        return iapConnector;
    }

    private IapConnector CreateIapConn(Context context) {
        // initialization of Billing
        // 1) Context
        // 2) non-consumablesList
        // 3) consumablesList
        // 4) subscription list
        // 5) subscriptionBase64PublicKey
        // 6) enableLogging it will show all log
        return new IapConnector(context,
                nonConsumablesList,
                consumablesList,
                subsList,
                "YOUR_BASE64_LICENSE_PUBLIC_KEY",
                true);
    }


}
