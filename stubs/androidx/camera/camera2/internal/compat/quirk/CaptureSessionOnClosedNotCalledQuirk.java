// Stand-in for CameraX's CaptureSessionOnClosedNotCalledQuirk: a plain device quirk.
package androidx.camera.camera2.internal.compat.quirk;

public class CaptureSessionOnClosedNotCalledQuirk {
}
