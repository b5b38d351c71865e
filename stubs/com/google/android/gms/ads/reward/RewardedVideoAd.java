// Stand-in for the AdMob SDK's RewardedVideoAd: an interstitial stand-in whose video, once shown,
// has played and given REWARD.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A class here; the SDK's RewardedVideoAd is an interface.
 */
public class RewardedVideoAd extends InterstitialAd {

    public static final RewardItem REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "coins";
        }
        @Override
        public int getAmount() {
            return 10;
        }
    };

    public RewardedVideoAd(Context context) {
        super(context);
    }
    public void setRewardedVideoAdListener(final RewardedVideoAdListener listener) {
        setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onRewardedVideoAdLoaded();
            }
            @Override
            public void onAdFailedToLoad(int error_code) {
                listener.onRewardedVideoAdFailedToLoad(error_code);
            }
            @Override
            public void onAdOpened() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(REWARD);
            }
            @Override
            public void onAdLeftApplication() {
                listener.onRewardedVideoAdLeftApplication();
            }
            @Override
            public void onAdClosed() {
                listener.onRewardedVideoAdClosed();
            }
        });
    }
    public void loadAd(String adUnitId, AdRequest request) {
        setAdUnitId(adUnitId);
        loadAd(request);
    }
}
