// Stand-in for CameraX's SmallDisplaySizeQuirk: a plain device quirk.
package androidx.camera.camera2.internal.compat.quirk;

public class SmallDisplaySizeQuirk {
}
