// Stand-in for the Godot engine's Dictionary: a GDScript Dictionary as the engine hands it to Java.
package org.godotengine.godot;

import java.util.HashMap;

public class Dictionary extends HashMap<String, Object> {
}
