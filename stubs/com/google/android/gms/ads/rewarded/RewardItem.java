// Stand-in for the Google Mobile Ads SDK (ads): the reward of a rewarded ad (never earned here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
