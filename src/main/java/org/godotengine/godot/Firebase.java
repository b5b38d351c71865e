/*
 * Connects a Godot game script on Android to AdMob interstitial and rewarded ads and to Firestore
 * document writes. Godot binds the public methods by the names registered in the constructor. Ad
 * creation, loading and showing are queued onto the activity's UI thread. Each ad or database
 * outcome is reported back as a deferred call to a named script method on the object whose id init
 * stored. Call init first so those callbacks have a target, each ad init method before its load
 * and show methods, and init_db before db_add_document, since those later calls use objects the
 * earlier ones create.
 */
package org.godotengine.godot;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

public class Firebase extends Godot.SingletonBase {

    /**
     * Godot object id that every callback is sent to; it stays 0 until init is called.
     */
    private int instance_id = 0;

    private Activity activity = null;

    /**
     * Stays null until init_db runs, and db_add_document uses it without a check.
     */
    private FirebaseFirestore db = null;
    /**
     * Created by admob_interstitial_init; load and show use it inside UI-thread runnables and
     * assume it already exists.
     */
    private InterstitialAd interstitialAd = null;
    /**
     * Created by admob_rewarded_init; read the same way as interstitialAd by the rewarded load and
     * show methods.
     */
    private RewardedVideoAd rewardedVideoAd = null;

    /**
     * Each registered name must match a public method of this class exactly, so adding a bound
     * method means adding its name to this list too.
     */
    public Firebase(Activity p_activity) {
        activity = p_activity;
        // Register class name and functions to bind.
        registerClass("Firebase", new String[] 
            {
                "init",
                "init_admob",
                "init_db",
                "admob_interstitial_init",
                "admob_interstitial_load",
                "admob_interstitial_show",
                "admob_rewarded_init",
                "admob_rewarded_load",
                "admob_rewarded_show",
                "db_add_document"
            });
    }
    /**
     * Static factory that returns a new singleton holding the given activity.
     */
    static public Godot.SingletonBase initialize(Activity p_activity) {
        return new Firebase(p_activity);
    }
    public void init(int p_instance_id) {
        instance_id = p_instance_id;
    }
    /**
     * Starts the Mobile Ads SDK for this activity with the given app id.
     */
    public void init_admob(String app_id) {
        MobileAds.initialize(activity, app_id);
    }
    public void init_db() {
        db = FirebaseFirestore.getInstance();
        Log.d("godot", "JAVA >>> DB > Initialized");
    }
    /**
     * The ad unit id is fixed here at creation time, so switching to another unit means calling
     * this again, which replaces the ad object and its listener.
     */
    public void admob_interstitial_init(final String interstitial_id) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd = new InterstitialAd(activity);
                interstitialAd.setAdUnitId(interstitial_id);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // All listener callbacks are deferred, so the script receives them later
                        // on its own side instead of inside this UI-thread call.
                        GodotLib.calldeferred(instance_id, "_on_admob_interstitial_loaded", new Object[] {});
                    }
                    @Override
                    public void onAdFailedToLoad(int error_code) {
                        // The SDK's integer error code is passed through as the only argument.
                        GodotLib.calldeferred(instance_id, "_on_admob_interstitial_failed_to_load", new Object[] { error_code });
                    }
                    @Override
                    public void onAdOpened() {
                        GodotLib.calldeferred(instance_id, "_on_admob_interstitial_opened", new Object[] {});
                    }
                    @Override
                    public void onAdLeftApplication() {
                        GodotLib.calldeferred(instance_id, "_on_admob_interstitial_left_application", new Object[] {});
                    }
                    @Override
                    public void onAdClosed() {
                        GodotLib.calldeferred(instance_id, "_on_admob_interstitial_closed", new Object[] {});
                    }
                });
            }
        });
    }
    public void admob_interstitial_load() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every load sends a fresh default request with no extra targeting.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }
    public void admob_interstitial_show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing only happens once a load has finished; otherwise the script gets
                // _on_admob_interstitial_is_not_loaded instead of a silent no-op.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    GodotLib.calldeferred(instance_id, "_on_admob_interstitial_is_not_loaded", new Object[] {});
                }
            }
        });
    }
    public void admob_rewarded_init() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the interstitial, no ad unit id is set here; admob_rewarded_load supplies
                // it on each load.
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
                rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onRewarded(RewardItem reward) {
                        // The reward's type and amount are passed as two arguments, in that order.
                        GodotLib.calldeferred(instance_id, "_on_admob_rewarded", new Object[] { reward.getType(), reward.getAmount() });
                    }
                    @Override
                    public void onRewardedVideoAdLeftApplication() {
                        GodotLib.calldeferred(instance_id, "_on_admob_rewarded_left_application", new Object[] {});
                    }
                    @Override
                    public void onRewardedVideoAdClosed() {
                        GodotLib.calldeferred(instance_id, "_on_admob_rewarded_closed", new Object[] {});
                    }
                    @Override
                    public void onRewardedVideoAdFailedToLoad(int error_code) {
                        GodotLib.calldeferred(instance_id, "_on_admob_rewarded_failed_to_load", new Object[] { error_code });
                    }
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        GodotLib.calldeferred(instance_id, "_on_admob_rewarded_loaded", new Object[] {});
                    }
                    @Override
                    public void onRewardedVideoAdOpened() {
                        GodotLib.calldeferred(instance_id, "_on_admob_rewarded_opened", new Object[] {});
                    }
                    @Override
                    public void onRewardedVideoStarted() {
                        GodotLib.calldeferred(instance_id, "_on_admob_rewarded_started", new Object[] {});
                    }
                    @Override
                    public void onRewardedVideoCompleted() {
                        GodotLib.calldeferred(instance_id, "_on_admob_rewarded_completed", new Object[] {});
                    }
                });
            }
        });
    }
    public void admob_rewarded_load(final String rewarded_id) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The ad unit id is given per load, so each call can request a different unit.
                rewardedVideoAd.loadAd(rewarded_id, new AdRequest.Builder().build());
            }
        });
    }
    public void admob_rewarded_show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same guard as the interstitial: when nothing is loaded, the script gets
                // _on_admob_rewarded_is_not_loaded.
                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                } else {
                    GodotLib.calldeferred(instance_id, "_on_admob_rewarded_is_not_loaded", new Object[] {});
                }
            }
        });
    }
    /**
     * Runs on the calling thread with no runOnUiThread, and it changes the caller's dictionary by
     * adding a timestamp entry before the write.
     */
    public void db_add_document(final String collection_name, Dictionary document_fields) {
        // The server timestamp placeholder is replaced by Firestore's own write time, so the
        // stored time does not depend on the device clock; any existing "timestamp" key is
        // overwritten.
        document_fields.put("timestamp", FieldValue.serverTimestamp());
        db.collection(collection_name).add(document_fields).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
            @Override
            public void onSuccess(DocumentReference documentReference) {
                Log.d("godot", "JAVA >>> DB > Document added with ID: " + documentReference.getId());
                // The new document id is only logged; the script callback gets no arguments.
                GodotLib.calldeferred(instance_id, "_on_db_document_added", new Object[] {});
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.w("godot", "JAVA >>> DB > Error adding document: " + e);
                // The exception is logged but not passed on, so the script learns only that the
                // write failed.
                GodotLib.calldeferred(instance_id, "_on_db_document_failed_to_add", new Object[] {});
            }
        });
    }
}
