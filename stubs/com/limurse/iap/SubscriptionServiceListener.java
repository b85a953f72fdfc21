// Stand-in for the com.limurse.iap billing wrapper (app store): subscription events (the restore and
// purchase callbacks are never called, since nothing is ever owned or bought).
package com.limurse.iap;

public interface SubscriptionServiceListener extends BillingServiceListener {
    void onSubscriptionRestored(DataWrappers.PurchaseInfo purchaseInfo);

    void onSubscriptionPurchased(DataWrappers.PurchaseInfo purchaseInfo);
}
