// Stand-in for the com.limurse.iap billing wrapper (app store): a plan with its price, and a
// purchase (never made here).
package com.limurse.iap;

/**
 * Plain holders the billing stub hands its listeners: a plan's title, formatted price, amount and
 * currency code, and a purchase's sku and token.
 */
public class DataWrappers {
    public static class ProductDetails {
        private final String title;
        private final String price;
        private final Double priceAmount;
        private final String priceCurrencyCode;

        public ProductDetails(String title, String price, Double priceAmount, String priceCurrencyCode) {
            this.title = title;
            this.price = price;
            this.priceAmount = priceAmount;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        public String getPrice() {
            return price;
        }

        public Double getPriceAmount() {
            return priceAmount;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        @Override
        public String toString() {
            return "ProductDetails(title=" + title + ", price=" + price + ", priceAmount=" + priceAmount
                    + ", priceCurrencyCode=" + priceCurrencyCode + ")";
        }
    }

    public static class PurchaseInfo {
        private final String sku;
        private final String purchaseToken;

        public PurchaseInfo(String sku, String purchaseToken) {
            this.sku = sku;
            this.purchaseToken = purchaseToken;
        }

        public String getSku() {
            return sku;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }
    }
}
