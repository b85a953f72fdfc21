// Stand-in for the com.limurse.iap billing wrapper (app store): told when the billing client connects.
package com.limurse.iap;

public interface BillingClientConnectionListener {
    void onConnected(boolean status, int billingResponseCode);
}
