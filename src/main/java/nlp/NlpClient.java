package nlp;

import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The one shared network-location client: its requests and the cell scan that feeds its cache. */
public final class NlpClient {
    private static final NlpClient INSTANCE = new NlpClient();
    public final List<RequestLocationUpdatesRequest> requests = new CopyOnWriteArrayList<>();
    public final scanner.CellScanner scanner = new scanner.CellScanner();
    public volatile boolean cacheAvailable;

    public static NlpClient getInstance() {
        return INSTANCE;
    }

    /** Refreshes the cell cache by starting a cell scan. */
    public void request() {
        scanner.startScan(common.ContextHolder.getContext());
    }

    public void removeRequest(RequestLocationUpdatesRequest request) {
        requests.remove(request);
    }
}
