// Stand-in for the Google Mobile Ads SDK (ads): reward callback of a rewarded ad (never earned here).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
