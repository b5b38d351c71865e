/*
 * Checks the Firebase module by calling its registered methods by name, as a script would, and
 * comparing the callbacks it queues. setUp builds it on a fresh Robolectric activity and calls
 * init with instance 7. Load results arrive on the main looper, so calls() idles it before
 * draining the queue.
 */
package org.godotengine.godot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.firestore.FieldValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {

    private Godot.SingletonBase firebase;

    @Before
    public void setUp() throws Exception {
        firebase = Firebase.initialize(Robolectric.buildActivity(Activity.class).setup().get());
        // Instance 7 is the prefix that calls() strips from each callback.
        firebase.call("init", 7);
    }

    // Runs the main looper and takes the calls to the script, those to instance 7 without that prefix.
    private String calls() {
        shadowOf(Looper.getMainLooper()).idle();
        String calls = "";
        for (String call = GodotLib.poll(); call != null; call = GodotLib.poll()) {
            // For example "7 _on_admob_interstitial_failed_to_load [1]" becomes
            // "admob_interstitial_failed_to_load [1];" and "7 _on_db_document_added []" becomes
            // "db_document_added;".
            calls += call.replace("7 _on_", "").replace(" []", "") + ";";
        }
        return calls;
    }

    private void tapAndDismissAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
    }

    @Test(expected = IllegalArgumentException.class)
    public void engineCallsListedMethodsByNameOnly() throws Exception {
        assertSame(firebase, Godot.getSingleton("Firebase"));
        // initialize is public but is not among the names the module registers, so the stub's
        // lookup throws.
        firebase.call("initialize");
    }

    @Test
    public void interstitialAdLoadsShowsAndCloses() throws Exception {
        firebase.call("init_admob", "app-id");
        assertEquals("app-id", MobileAds.getAppId());
        firebase.call("admob_interstitial_init", "");
        firebase.call("admob_interstitial_load");
        // An empty ad unit ID fails with error code 1.
        assertEquals("admob_interstitial_failed_to_load [1];", calls());
        firebase.call("admob_interstitial_init", "ad-id");
        // Showing before any load has succeeded reports not loaded; the load's own answer only
        // arrives when calls() idles the looper, hence the order below.
        firebase.call("admob_interstitial_show");
        firebase.call("admob_interstitial_load");
        assertEquals("admob_interstitial_is_not_loaded;admob_interstitial_loaded;", calls());
        firebase.call("admob_interstitial_show");
        tapAndDismissAd();
        assertEquals("admob_interstitial_opened;admob_interstitial_left_application;admob_interstitial_closed;", calls());
    }

    @Test
    public void rewardedAdLoadsShowsRewardsAndCloses() throws Exception {
        firebase.call("admob_rewarded_init");
        firebase.call("admob_rewarded_show");
        firebase.call("admob_rewarded_load", "");
        assertEquals("admob_rewarded_is_not_loaded;admob_rewarded_failed_to_load [1];", calls());
        firebase.call("admob_rewarded_load", "ad-id");
        assertEquals("admob_rewarded_loaded;", calls());
        firebase.call("admob_rewarded_show");
        tapAndDismissAd();
        // Opening the rewarded ad reports start, completion and the reward at once; the tap and
        // the dismiss add the last two.
        assertEquals("admob_rewarded_opened;admob_rewarded_started;admob_rewarded_completed;admob_rewarded [coins, 10];admob_rewarded_left_application;admob_rewarded_closed;", calls());
    }

    @Test
    public void documentIsAddedUnlessCollectionNameIsEmpty() throws Exception {
        firebase.call("init_db");
        Dictionary score = new Dictionary();
        score.put("score", 42);
        firebase.call("db_add_document", "scores", score);
        assertEquals("db_document_added;", calls());
        // The module writes the timestamp marker into the caller's own Dictionary; the store
        // replaces it only in its copy.
        assertSame(FieldValue.serverTimestamp(), score.get("timestamp"));
        // The second godot log line carries the new document's ID, 20 letters or digits.
        assertTrue(ShadowLog.getLogsForTag("godot").get(1).msg.matches("JAVA >>> DB > Document added with ID: [A-Za-z0-9]{20}"));
        firebase.call("db_add_document", "", score);
        assertEquals("db_document_failed_to_add;", calls());
    }
}
