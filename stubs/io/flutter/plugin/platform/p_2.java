// Stand-in for Flutter's platform-views controller: the view factories by type (a.b), the views by id (i) and the
// engine bridge (e).
package io.flutter.plugin.platform;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;

public class p_2 {
    public final Registry a = new Registry();
    public final HashMap<Integer, h_2> i = new HashMap<>();
    public FlutterJNI e;

    public static class Registry {
        public final HashMap<String, Object> b = new HashMap<>();
    }
}
