/*
 * Robolectric tests for the location kinds of ServiceDispatcher. They cover completing and routing
 * location-update task calls, filling the cell cache from a scan when no cache is available, and
 * registering or removing listeners on the LocationManager according to request priority.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.RequestLocationUpdatesTaskCall;
import com.huawei.location.router.RouterResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoLteBuilder;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = context.getSystemService(LocationManager.class);
    /**
     * Kind 0 around a SharedComponent wrapping the LocationManager, with a new one for each test.
     */
    private final ServiceDispatcher provider = new ServiceDispatcher(0, new components.SharedComponent(locationManager));

    private static requests.LocationRequestWrapper wrapper(int priority, locationapi.NativeLocationListener listener) {
        return new requests.LocationRequestWrapper(new RequestLocationUpdatesRequest(new LocationRequest().setPriority(priority)), listener);
    }

    /**
     * Simulates a network location, then idles the main looper so that listener callbacks posted
     * there run before the caller checks.
     */
    private Location deliver() {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        return location;
    }

    @Test
    public void kindSixCompletesWithAnEmptySuccessResponse() {
        RequestLocationUpdatesTaskCall call = new RequestLocationUpdatesTaskCall();
        new ServiceDispatcher(6, call).handleRequest();
        assertEquals("{}", call.completed.body);
        assertEquals(0, call.completed.statusInfo.statusCode);
        assertEquals("success", call.completed.statusInfo.reason);
    }

    @Test
    public void routerResponseReachesDoExecute() {
        RequestLocationUpdatesTaskCall call = new RequestLocationUpdatesTaskCall();
        RouterResponse response = new RouterResponse("{}", null);
        // onRouterResponse hands the same response object, not a copy, to the call's execute step.
        new ServiceDispatcher(6, call).onRouterResponse(response);
        assertSame(response, call.executed);
    }

    @Test
    public void requestWithoutCacheScansCellsIntoTheCache() throws Exception {
        CellInfo cell = CellInfoLteBuilder.newBuilder().build();
        // The shadow telephony manager answers cell-info requests with this one LTE cell.
        shadowOf(context.getSystemService(TelephonyManager.class)).setCallbackCellInfos(List.of(cell));
        nlp.NlpClient client = nlp.NlpClient.getInstance();
        client.cacheAvailable = true;
        // With a cache available the request does not scan, so the cache stays empty.
        new ServiceDispatcher(0, client).handleRequest();
        // Waits on a no-op submitted to the same executor before checking the cache.
        executors.TaskExecutor.INSTANCE.submit(() -> {}).get();
        assertTrue(cache.CellCache.getInstance().cells.isEmpty());
        client.cacheAvailable = false;
        new ServiceDispatcher(0, client).handleRequest();
        executors.TaskExecutor.INSTANCE.submit(() -> {}).get();
        // Without a cache the scan runs, and the cache receives the cell's identity as convert
        // produces it.
        assertEquals(List.of(cell.getCellIdentity()), cache.CellCache.getInstance().cells);
        // A non-empty result clears the scanner's scanning flag.
        assertFalse(client.scanner.scanning);
    }

    @Test
    public void emptyCellScanOnlyLogs() {
        scanner.CellScanner cellScanner = new scanner.CellScanner();
        cellScanner.scanning = true;
        new ServiceDispatcher(0, cellScanner).onCellScanResult(Collections.emptyList());
        new ServiceDispatcher(0, cellScanner).onCellScanResult(null);
        // Empty and null results are only logged, leaving scanning true.
        assertTrue(cellScanner.scanning);
    }

    @Test
    public void requestLocationRegistersTheListener() {
        locationapi.NativeLocationListener listener = new locationapi.NativeLocationListener();
        // Priority 102 registers the listener, which then receives the simulated location.
        provider.requestLocation(wrapper(102, listener));
        assertEquals(deliver().getTime(), listener.lastLocation.getTime());
    }

    @Test
    public void unsupportedPriorityOrNoRequestRegistersNothing() {
        locationapi.NativeLocationListener listener = new locationapi.NativeLocationListener();
        // Priority 105, a missing request and a request without a LocationRequest are each
        // ignored, so no listener receives the location.
        provider.requestLocation(wrapper(105, listener));
        provider.requestLocation(new requests.LocationRequestWrapper(null, listener));
        provider.requestLocation(new requests.LocationRequestWrapper(new RequestLocationUpdatesRequest(null), listener));
        deliver();
        assertNull(listener.lastLocation);
    }

    @Test
    public void removeLocationUpdatesUnregistersAndDropsTheRequest() {
        locationapi.NativeLocationListener listener = new locationapi.NativeLocationListener();
        requests.LocationRequestWrapper request = wrapper(100, listener);
        requests.LocationRequestWrapper withoutListener = wrapper(100, null);
        // Both requests are first put in the client's request list so the test can check that
        // removal takes them out.
        nlp.NlpClient.getInstance().requests.addAll(List.of(request.request, withoutListener.request));
        provider.requestLocation(request);
        provider.removeLocationUpdates(request);
        // A request whose listener is null is still removed from the list.
        provider.removeLocationUpdates(withoutListener);
        deliver();
        // The listener was unregistered before the location arrived.
        assertNull(listener.lastLocation);
        assertTrue(nlp.NlpClient.getInstance().requests.isEmpty());
    }
}
