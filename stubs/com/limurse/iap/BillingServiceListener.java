// Stand-in for the com.limurse.iap billing wrapper (app store): receives the plans and their prices.
package com.limurse.iap;

import java.util.List;
import java.util.Map;

public interface BillingServiceListener {
    void onPricesUpdated(Map<String, ? extends List<DataWrappers.ProductDetails>> iapKeyPrices);
}
