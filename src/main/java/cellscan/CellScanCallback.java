package cellscan;

import java.util.List;

/** Receives the cells of a finished cell scan. */
public interface CellScanCallback {
    void onCellScanResult(List list);
}
