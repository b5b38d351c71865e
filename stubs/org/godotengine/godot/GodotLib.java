// Stand-in for the Godot engine's GodotLib: calls queued for scripts, as the engine's main loop takes them.
package org.godotengine.godot;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

public class GodotLib {

    private static final Queue<String> calls = new ArrayDeque<String>();

    public static void calldeferred(int p_id, String p_method, Object[] p_params) {
        calls.add(p_id + " " + p_method + " " + Arrays.toString(p_params));
    }

    // The oldest queued call, as "instance_id method [arguments]", or null.
    public static String poll() {
        return calls.poll();
    }
}
