// Stand-in for the com.limurse.iap billing wrapper (app store): it connects, lists the asked plans
// with their store prices, and always answers unpaid: nothing is owned, so nothing is restored,
// and a subscribe or purchase attempt never completes (no purchase callback).
package com.limurse.iap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IapConnector {
    private static final String TAG = "IapConnector";
    /** The store's catalogue of this app's plans: id, title, formatted price, amount, currency. */
    private static final Object[][] CATALOGUE = {
            {"monthlysubscriptionn", "Monthly", "$4.99", 4.99, "USD"},
            {"threemonthssubscriptionn", "Three months", "$11.99", 11.99, "USD"},
            {"yearlysubscriptionn", "Yearly", "$29.99", 29.99, "USD"},
            {"yealrysubcriptionoffernew", "Yearly offer", "$19.99", 19.99, "USD"},
    };

    private final List<BillingClientConnectionListener> connectionListeners = new ArrayList<>();
    private final List<BillingServiceListener> serviceListeners = new ArrayList<>();
    private final boolean enableLogging;
    private boolean destroyed;

    public IapConnector(Context context, List<String> nonConsumableKeys, List<String> consumableKeys,
                        List<String> subscriptionKeys, String key, boolean enableLogging) {
        this.enableLogging = enableLogging;
        List<String> keys = new ArrayList<>();
        keys.addAll(nonConsumableKeys);
        keys.addAll(consumableKeys);
        keys.addAll(subscriptionKeys);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            for (BillingClientConnectionListener listener : new ArrayList<>(connectionListeners)) {
                listener.onConnected(true, 0);
            }
            Map<String, List<DataWrappers.ProductDetails>> prices = new LinkedHashMap<>();
            for (String sku : keys) {
                for (Object[] plan : CATALOGUE) {
                    if (plan[0].equals(sku)) {
                        prices.put(sku, Collections.singletonList(new DataWrappers.ProductDetails(
                                (String) plan[1], (String) plan[2], (Double) plan[3], (String) plan[4])));
                    }
                }
            }
            for (BillingServiceListener listener : new ArrayList<>(serviceListeners)) {
                listener.onPricesUpdated(prices);
            }
        });
    }

    public void addBillingClientConnectionListener(BillingClientConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void addSubscriptionListener(SubscriptionServiceListener listener) {
        serviceListeners.add(listener);
    }

    /** The purchase is never made: no store sheet, no purchase callback. */
    public void subscribe(Activity activity, String sku, String obfuscatedAccountId, String obfuscatedProfileId) {
        if (enableLogging) {
            Log.d(TAG, "subscribe(" + sku + "): billing is not available, nothing is bought");
        }
    }

    public void destroy() {
        destroyed = true;
        connectionListeners.clear();
        serviceListeners.clear();
    }
}
