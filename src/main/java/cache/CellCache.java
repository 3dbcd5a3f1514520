package cache;

import java.util.ArrayList;
import java.util.List;

/** The one shared cache of the cells last scanned. */
public final class CellCache {
    private static final CellCache INSTANCE = new CellCache();
    public volatile List<Object> cells = new ArrayList<>();

    public static CellCache getInstance() {
        return INSTANCE;
    }

    public void update(List<Object> scanned) {
        cells = new ArrayList<>(scanned);
    }
}
