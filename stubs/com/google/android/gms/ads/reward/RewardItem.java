// Stand-in for the AdMob SDK's RewardItem.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();
    int getAmount();
}
