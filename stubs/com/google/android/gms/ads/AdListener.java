// Stand-in for the AdMob SDK's AdListener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
    public void onAdFailedToLoad(int error_code) {
    }
    public void onAdOpened() {
    }
    public void onAdLeftApplication() {
    }
    public void onAdClosed() {
    }
}
