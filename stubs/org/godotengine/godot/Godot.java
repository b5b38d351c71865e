// Stand-in for the Godot engine's Godot class: singletons whose registered methods scripts call by name.
package org.godotengine.godot;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Godot {

    private static final Map<String, SingletonBase> singletons = new HashMap<String, SingletonBase>();

    static public SingletonBase getSingleton(String p_name) {
        return singletons.get(p_name);
    }

    static public class SingletonBase {

        private List<String> methods;

        /**
         * Only records the names here; Godot's registerClass hands the class and each method to
         * the engine's native side.
         */
        protected void registerClass(String p_name, String[] p_methods) {
            methods = Arrays.asList(p_methods);
            singletons.put(p_name, this);
        }

        public Object call(String p_method, Object... p_args) throws Exception {
            for (Method method : getClass().getMethods()) {
                if (method.getName().equals(p_method) && methods.contains(p_method)) {
                    return method.invoke(this, p_args);
                }
            }
            throw new IllegalArgumentException("No registered public method: " + p_method);
        }
    }
}
