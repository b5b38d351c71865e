/*
 * Drives the Firebase singleton under Robolectric with a fixed list of script calls, each a method
 * name followed by its arguments, and shows what the module sends back after each one.
 */
package org.godotengine.godot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The engine loads the module and a short script calls it; each call that reaches the script is printed.
@RunWith(RobolectricTestRunner.class)
public class FirebaseExample {

    @Test
    public void play() throws Exception {
        Firebase.initialize(Robolectric.buildActivity(Activity.class).setup().get());
        Dictionary score = new Dictionary();
        score.put("score", 42);
        Object[][] script = { { "init", 1 }, { "init_admob", "app-id" }, { "admob_interstitial_init", "ad-id" },
            { "admob_interstitial_load" }, { "admob_interstitial_show" }, { "admob_rewarded_init" },
            { "admob_rewarded_load", "ad-id" }, { "admob_rewarded_show" }, { "init_db" }, { "db_add_document", "scores", score } };
        for (Object[] line : script) {
            // The first element names the method and the rest become its arguments, so {
            // "admob_rewarded_load", "ad-id" } calls admob_rewarded_load("ad-id").
            Godot.getSingleton("Firebase").call((String) line[0], Arrays.copyOfRange(line, 1, line.length));
            // Ad loads answer through the main looper, so without idling here their callbacks
            // would print after a later step.
            shadowOf(Looper.getMainLooper()).idle();
            for (String call = GodotLib.poll(); call != null; call = GodotLib.poll()) {
                System.out.println(call);
            }
        }
    }
}
