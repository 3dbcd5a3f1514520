// Stand-in for CameraX's ExtraCroppingQuirk: a plain device quirk.
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraCroppingQuirk {
}
