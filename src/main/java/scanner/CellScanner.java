/*
 * Starts an asynchronous cell-info request through TelephonyManager and hands the resulting cell
 * list to a ServiceDispatcher of kind 0 built around this scanner. scanning is set true before the
 * request and is volatile because the result can arrive on another thread. convert turns scanned
 * CellInfo objects into their cell identities.
 */
package scanner;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/** Scans the cells around the device; the result comes back as onCellScanResult. */
public final class CellScanner {
    public volatile boolean scanning;

    public void startScan(Context context) {
        scanning = true;
        cellscan.CellScanCallback callback = new dispatch.ServiceDispatcher(0, this);
        // Runnable::run as the executor makes the callback run directly on whatever thread the
        // system delivers the result on.
        context.getSystemService(TelephonyManager.class).requestCellInfoUpdate(Runnable::run,
                new TelephonyManager.CellInfoCallback() {
                    @Override
                    public void onCellInfo(List<CellInfo> cells) {
                        callback.onCellScanResult(cells);
                    }
                });
    }

    /** Keeps the identity of each scanned cell. */
    public List<Object> convert(List<?> cells) {
        List<Object> identities = new ArrayList<>();
        for (Object cell : cells) {
            // Each element must be a CellInfo: anything else throws ClassCastException, and a null
            // list throws NullPointerException.
            identities.add(((CellInfo) cell).getCellIdentity());
        }
        return identities;
    }
}
