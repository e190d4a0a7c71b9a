// Stand-in for the Google Mobile Ads SDK (not served by any registry): told by a shown stand-in
// rewarded ad that the user earned its reward.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
