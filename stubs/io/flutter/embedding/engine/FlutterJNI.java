// Stand-in for Flutter's engine bridge (FlutterJNI): reports whether surface control is enabled.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean surfaceControlEnabled;

    public boolean IsSurfaceControlEnabled() {
        return surfaceControlEnabled;
    }
}
