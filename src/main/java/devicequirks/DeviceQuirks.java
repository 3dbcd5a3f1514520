/*
 * Exposes one static Quirks set, built at class load from three camera quirk instances. The
 * private constructor leaves the shared field as the only way in.
 */
package devicequirks;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import java.util.Arrays;

/** The quirks of this device. */
public final class DeviceQuirks {
    public static final quirks.Quirks all = new quirks.Quirks(Arrays.asList(new CaptureSessionOnClosedNotCalledQuirk(),
            new ExtraCroppingQuirk(), new SmallDisplaySizeQuirk()));

    private DeviceQuirks() {}
}
