// Stand-in for the Google Mobile Ads SDK (not served by any registry): the reward that a shown
// stand-in rewarded ad grants; the callers read nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
