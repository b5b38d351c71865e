// Stand-in for the AdMob SDK's InterstitialAd: any ad unit ID loads, and the ad is a plain dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
    public void loadAd(AdRequest request) {
        // The answer comes later on the main thread, as the ad server's does.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }
    public boolean isLoaded() {
        return loaded;
    }
    public void show() {
        loaded = false;
        TextView ad = new TextView(context);
        ad.setText("Test ad\n" + adUnitId);
        ad.setOnClickListener(view -> listener.onAdLeftApplication());
        Dialog dialog = new Dialog(context);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(dialogInterface -> listener.onAdClosed());
        dialog.show();
        listener.onAdOpened();
    }
}
