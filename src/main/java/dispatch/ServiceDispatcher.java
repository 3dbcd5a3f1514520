/*
 * Adapts one object to many callback, factory and handler roles: each instance stores an integer
 * kind and an untyped delegate, and most methods cast the delegate to the type their role needs,
 * so an instance only works for the methods that match how it was built. The constructors pick the
 * role. Some take the delegate directly; others build it, such as an HTTP client with fixed
 * protocols and timeouts, a quirk looked up from a quirk table, or a named message channel on a
 * Flutter messenger. The methods then forward events: one-way binder calls, cascading-menu hover
 * timing, location requests and removals under a lock on a shared provider, cell scan results into
 * a cache, crypto engine lookup across security providers, emoji key-listener wrapping, Gson
 * EnumSet construction, localized string lookup, and the platform-view and stylus-handwriting
 * method calls. Where a method switches on kind and also casts delegate, the two must come from
 * the same constructor or a ClassCastException follows.
 */
package dispatch;

import quirks.Quirks;

import common.ContextHolder;
import common.JsonHelper;

import android.content.Context;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import com.google.android.gms.internal.measurement.U1_2;
import com.huawei.hms.flutter.scan.customizedview.CustomizedViewActivity;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse;
import com.huawei.location.RequestLocationUpdatesTaskCall;
import com.huawei.location.router.RouterResponse;
import com.huawei.location.router.entity.StatusInfo;

import io.flutter.embedding.engine.FlutterJNI;

import widget.MenuHoverListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ServiceDispatcher implements channels.CallHandler, com.google.gson.internal.ObjectConstructor,
        locationapi.LocationProvider, OnLightVisibleCallBack, MenuHoverListener, crypto.EngineFactory,
        cellscan.CellScanCallback, callbacks.ResultCallback, binder.BinderTask {
    /**
     * Chooses the branch in handleRequest, onMethodCall and the constructors that switch on it;
     * e.g. initHttpClient always leaves 7, the EditTextHelper constructor 15, the Quirks
     * constructor 24.
     */
    public int kind;
    /**
     * Its real type depends on the constructor used; calling a method whose role this instance was
     * not built for fails on the cast. The (int, boolean) constructor leaves it null.
     */
    public Object delegate;

    /**
     * Takes a prepared delegate; nothing checks that it suits the kind, so callers must pair them
     * as the switching methods expect.
     */
    public ServiceDispatcher(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /** Whether the character is a dial-pad key: a digit, '#' or '*'. */
    public static boolean isDialpadChar(int ch) {
        // Relies on && binding tighter than ||, so this reads as digit range, or '#', or '*'; e.g.
        // '5' passes the range test, while '+' fails all three and gives false.
        return '0' <= ch && ch <= '9' || ch == '#' || ch == '*';
    }

    /**
     * Sends the delegate as a parcelable over a one-way binder transaction, then completes the
     * task with null, since no reply comes back.
     */
    @Override
    public void sendRequest(Object client, Object source) {
        try {
            gmsclient.ClientBase serviceClient = (gmsservice.ServiceClient) client;
            tasks.TaskSource taskSource = (tasks.TaskSource) source;
            // The proxy supplies both the interface descriptor and the remote binder used below.
            ipc.BinderProxy proxy = (gmsservice.ServiceProxy) serviceClient.getService();
            Parcel parcel = Parcel.obtain();
            // The token must be written before the payload so the receiving side can check that
            // the call targets its interface.
            parcel.writeInterfaceToken(proxy.descriptor);
            ipc.ParcelWriter.writeParcelable(parcel, (gmsclient.ParcelPayload) delegate);
            try {
                // Transaction code 1, one-way: the call does not wait for a reply, so no reply
                // parcel is passed.
                proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }
            // The task is completed only after transact returns, so a transport failure leaves it
            // unset and goes to the catch below.
            taskSource.setResult(null);
        } catch (Throwable error) {
            // Any throwable, including a checked RemoteException from transact, leaves unchanged;
            // the outer throw only tells the compiler the method ends here.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The cast only accepts null or a Void, and the value is then dropped; each success runs
        // the pending action once.
        Void ignored = (Void) result;
        ((actions.PendingAction) delegate).run();
    }

    @Override
    public void onHoverEnter(menu.MenuModel hoveredMenu, menu.MenuEntry item) {
        menu.CascadingPopup popup = (menu.CascadingPopup) delegate;
        Handler handler = popup.handler;
        // A null token matches every callback and message, so all earlier hover tasks on this
        // handler are dropped and only the newest can run.
        handler.removeCallbacksAndMessages(null);
        ArrayList openMenus = popup.openMenus;
        int size = openMenus.size();
        // Linear search for the open entry whose menu is the hovered one, compared by identity;
        // index ends as -1 when there is no match.
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (hoveredMenu == ((menu.PopupEntry) openMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        // Hovering a menu that is not among the open entries schedules nothing, though the earlier
        // tasks were still cleared above.
        if (index == -1) {
            return;
        }
        // Moves to the entry after the hovered one; e.g. with three open entries and a match at 1,
        // next is entry 2, while a match at 2 gives null.
        index++;
        menu.PopupEntry next = index < openMenus.size() ? (menu.PopupEntry) openMenus.get(index) : null;
        runnables.DelayedTask task = new runnables.DelayedTask(this, next, item, hoveredMenu, 11);
        // postAtTime uses the uptime clock, so the 200 ms are counted in uptime, which does not
        // advance during deep sleep.
        long time = SystemClock.uptimeMillis() + 200L;
        // The hovered menu is the token, which lets cancelCallbacks remove just this menu's
        // pending task.
        popup.handler.postAtTime(task, hoveredMenu, time);
    }

    @Override
    public void handleRequest() {
        // Kind 6 finishes a location-updates task at once; every other kind treats the delegate as
        // the NLP client.
        switch (kind) {
            case 6:
                {
                    // The reply is an empty response object serialized to JSON, with status code 0
                    // and reason "success", passed to onComplete on the calling thread.
                    RouterResponse response = new RouterResponse(JsonHelper.getInstance().toJson(new RequestLocationUpdatesResponse()),
                            new StatusInfo(0, 0, "success"));
                    ((RequestLocationUpdatesTaskCall) delegate).onComplete(response);
                    return;
                }
            default:
                // A request is queued only while the cache flag is false; when it is true the
                // method returns without doing anything.
                if (!((nlp.NlpClient) delegate).cacheAvailable) {
                    logging.Logger.info("NLPClient", "isCacheAvailable is false, do request");
                    // The job is handed to the shared executor rather than run on the calling
                    // thread.
                    executors.TaskExecutor.INSTANCE.submit(new jobs.Job(29, this));
                }
                return;
        }
    }

    /**
     * Removes only the callbacks posted with this menu as token, the same token onHoverEnter uses.
     */
    @Override
    public void cancelCallbacks(menu.MenuModel hoveredMenu, menu.MenuEntry item) {
        ((menu.CascadingPopup) delegate).handler.removeCallbacksAndMessages(hoveredMenu);
    }

    @Override
    public void onCellScanResult(List list) {
        // Null and empty lists are handled alike: only an error is logged, and neither the cache
        // nor the scanning flag changes.
        if (list != null && !list.isEmpty()) {
            logging.Logger.info("WifiAndCell", "cell scan success, result size is " + list.size());
            cache.CellCache cellCache = cache.CellCache.getInstance();
            scanner.CellScanner cellScanner = (scanner.CellScanner) delegate;
            // The scanner converts the raw cell list before it goes into the shared cell cache.
            cellCache.update(cellScanner.convert(list));
            // Cleared only after a non-empty result has been stored.
            cellScanner.scanning = false;
            return;
        }
        logging.Logger.error("WifiAndCell", "cellInfoList is empty");
    }

    /**
     * Starts location updates through the provider held by the delegate, trying a reflective
     * request first and a plain one when reflection fails.
     */
    public void requestLocation(requests.LocationRequestWrapper wrapper) {
        // A missing request is rejected before the provider lock is taken.
        if (wrapper.request == null) {
            logging.Logger.info("NLPProvider", "locationRequest is invalid");
            return;
        }
        logging.Logger.info("NLPProvider", "requestLocation, LocationRequest is " + wrapper.request.getLocationRequest());
        components.SharedComponent provider = (components.SharedComponent) delegate;
        RequestLocationUpdatesRequest request = wrapper.request;
        locationapi.NativeLocationListener listener = wrapper.listener;
        // Locks on the provider, so requests and removeLocationUpdates calls on the same provider
        // run one at a time.
        synchronized (provider) {
            // The request was checked above; a null listener is caught here.
            if (request == null || listener == null) {
                logging.Logger.error("NativeNetworkProvider", "requestLocationFromNative, illegal argument");
                return;
            }
            LocationRequest locationRequest = request.getLocationRequest();
            if (locationRequest != null) {
                int priority = locationRequest.getPriority();
                // Only priorities 100, 102, 104, 300 and 400 map to "network"; any other value
                // gives an empty name and no request. E.g. priority 105 yields "" and returns
                // below.
                String providerName = priority != 100 && priority != 102 && priority != 104 && priority != 300 && priority != 400
                        ? "" : "network";
                if (TextUtils.isEmpty(providerName)) {
                    return;
                }
                // Capping at each type's maximum keeps values within range; an interval of 5000
                // stays 5000.
                long interval = Math.min(locationRequest.getInterval(), Long.MAX_VALUE);
                float displacement = Math.min(locationRequest.getSmallestDisplacement(), Float.MAX_VALUE);
                String message = "requestLocationByNative SecurityException";
                // Reflection failures fall through to the plain request below; other errors only log.
                fallback: {
                    try {
                        // Success returns at once; the plain request below is reached only through
                        // break fallback.
                        provider.requestByReflection(listener, locationRequest, providerName, interval, displacement);
                        return;
                    } catch (ClassNotFoundException e) {
                        logging.Logger.error("NativeNetworkProvider", "requestLocationByNative ClassNotFoundException");
                        break fallback;
                    } catch (IllegalAccessException e) {
                        logging.Logger.error("NativeNetworkProvider", "requestLocationByNative IllegalAccessException");
                        break fallback;
                    } catch (InstantiationException e) {
                        logging.Logger.error("NativeNetworkProvider", "requestLocationByNative InstantiationException");
                        break fallback;
                    } catch (NoSuchMethodException e) {
                        logging.Logger.error("NativeNetworkProvider", "requestLocationByNative NoSuchMethodException");
                        break fallback;
                    } catch (InvocationTargetException e) {
                        logging.Logger.error("NativeNetworkProvider", "requestLocationByNative InvocationTargetException");
                        break fallback;
                    } catch (SecurityException e) {
                    } catch (Exception e) {
                        // Any other exception replaces the default message, which already names
                        // SecurityException for that case.
                        message = "requestLocationByNative other exception";
                    }
                    // The SecurityException and other-exception paths log and return without
                    // trying the plain request.
                    logging.Logger.error("NativeNetworkProvider", message);
                    return;
                }
                // Reached only after one of the five reflection exceptions above.
                provider.requestUpdates(providerName, interval, displacement, listener);
                return;
            }
            // A wrapper whose request carries no inner LocationRequest is logged as illegal, and
            // nothing is started.
            logging.Logger.error("NativeNetworkProvider", "requestLocationFromNative, illegal argument");
        }
    }

    /**
     * Passes the router response to the task's execute step; kind 6 in handleRequest calls
     * onComplete instead.
     */
    @Override
    public void onRouterResponse(RouterResponse response) {
        ((RequestLocationUpdatesTaskCall) delegate).doExecute(response);
    }

    /**
     * Returns 48 seed bytes from the SecureRandom stored in the delegate's holder.
     */
    public byte[] generateSeed() {
        SecureRandom random = (SecureRandom) ((emoji.ValueHolder) delegate).value;
        // A SeedlessRandom is filled with nextBytes instead of generateSeed; both paths return 48
        // bytes.
        if (!(random instanceof randomness.SeedlessRandom)) {
            return random.generateSeed(48);
        }
        byte[] bytes = new byte[48];
        random.nextBytes(bytes);
        return bytes;
    }

    @Override
    public Object getInstance(String algorithm) throws GeneralSecurityException {
        // Providers are tried in this fixed order; names that Security.getProvider cannot find
        // return null and are skipped.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList<Provider> list = new ArrayList<>();
        for (int index = 0; index < providerNames.length; index++) {
            Provider provider = Security.getProvider(providerNames[index]);
            if (provider != null) {
                list.add(provider);
            }
        }
        // Only the first failure is kept as the cause, so the error points at the most preferred
        // provider that failed.
        Exception firstError = null;
        for (Provider provider : list) {
            try {
                // The first provider for which the creator succeeds wins, and later providers are
                // not tried.
                return ((crypto.EngineCreator) delegate).create(algorithm, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        // Reached when every installed provider failed, or when none of the three is installed, in
        // which case the cause is null.
        throw new GeneralSecurityException("No good Provider found.", firstError);
    }

    /**
     * Returns number listeners, emoji listeners and null unchanged, and wraps any other listener
     * in a new EmojiKeyListener.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        // A number listener is returned before the delegate is touched.
        if (!(listener instanceof NumberKeyListener)) {
            ((U1_2) ((emoji.ValueHolder) delegate).value).getClass();
            if (listener instanceof emoji.EmojiKeyListener) {
                return listener;
            }
            if (listener == null) {
                return null;
            }
            if (listener instanceof NumberKeyListener) {
                return listener;
            }
            // Calling this again on the returned wrapper returns it unchanged, because it is
            // already an EmojiKeyListener.
            return new emoji.EmojiKeyListener(listener);
        }
        return listener;
    }

    /**
     * Gson object constructor for EnumSet: the delegate is the declared type, e.g. EnumSet<Color>,
     * whose first type argument names the enum class.
     */
    @Override
    public Object construct() {
        Type type = (Type) delegate;
        // A raw EnumSet has no type arguments, so it cannot tell which enum to use and is
        // rejected.
        if (!(type instanceof ParameterizedType)) {
            throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A wildcard or type variable argument, e.g. EnumSet<? extends E>, is not a Class and is
        // rejected too.
        if (!(elementType instanceof Class)) {
            throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        // Returns an empty set tied to that enum class.
        return EnumSet.noneOf((Class) elementType);
    }

    /**
     * Looks up a string resource by name, in the given locale when a tag is passed, and returns
     * null when no string has that name.
     */
    public String getLocalizedString(String key, String localeTag) {
        localization.LocalePlugin plugin = (localization.LocalePlugin) delegate;
        Context context = plugin.context;
        Context baseContext = plugin.context;
        // Without a tag, the plugin's context and its current locale are used as they are.
        if (localeTag != null) {
            Locale locale = localization.LocalePlugin.parseLocale(localeTag);
            // Copies the current configuration so that only the locale changes and the context's
            // own configuration is left untouched.
            Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            // The configuration context resolves resources for the new locale without changing the
            // locale of the base context.
            context = baseContext.createConfigurationContext(configuration);
        }
        // The package name is taken from the base context, so names resolve in the app's own
        // package.
        String packageName = baseContext.getPackageName();
        // getIdentifier returns 0 for an unknown name, which becomes null below; e.g. key "title"
        // with tag "fr" reads the French value when one exists, otherwise the usual resource
        // fallback.
        int identifier = context.getResources().getIdentifier(key, "string", packageName);
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    /**
     * Pairs the request with the delegate, which initHttpClient sets to the client it builds.
     */
    public com.huawei.location.lite.common.http.c_2 newCall(httpcall.HttpRequest request) {
        return new com.huawei.location.lite.common.http.c_2(request, (com.huawei.location.lite.common.http.a_2) delegate);
    }

    /**
     * Kind 1 serves platform-view calls; any other kind serves stylus handwriting calls.
     */
    @Override
    public void onMethodCall(calls.MethodCallInfo call, MethodResult result) {
        // Starts true; only the isFeatureAvailable branch lowers it.
        boolean available = true;
        switch (kind) {
            case 1:
                {
                    viewstate.Holder holder = (viewstate.Holder) delegate;
                    // Without a value in the holder's second slot, no result method is called for
                    // the call.
                    if (holder.second != null) {
                        String method = (String) call.method;
                        // Throws NullPointerException for a null method name before the string
                        // switch.
                        method.getClass();
                        Object arguments = call.arguments;
                        switch (method) {
                            case "create":
                                {
                                    Map map = (Map) arguments;
                                    ByteBuffer params;
                                    // The params key is optional; without it, null is passed in
                                    // place of decoded creation parameters.
                                    if (map.containsKey("params")) {
                                        params = ByteBuffer.wrap((byte[]) map.get("params"));
                                    } else {
                                        params = null;
                                    }
                                    try {
                                        // These are unboxed from the map, so a missing key throws
                                        // NullPointerException, which the IllegalStateException
                                        // handler below does not catch.
                                        int id = (Integer) map.get("id");
                                        String viewType = (String) map.get("viewType");
                                        int direction = (Integer) map.get("direction");
                                        io.flutter.plugin.platform.p_2 controller = ((io.flutter.plugin.platform.n_2) holder.second).b;
                                        io.flutter.plugins.webviewflutter.g factory = (io.flutter.plugins.webviewflutter.g) controller.a.b.get(viewType);
                                        // An unknown view type, like a null view below, becomes an
                                        // IllegalStateException and so an error reply.
                                        if (factory == null) {
                                            throw new IllegalStateException("Trying to create a platform view of unregistered type: "
                                                    + viewType);
                                        }
                                        io.flutter.plugin.platform.h_2 platformView = factory.a(params != null ? factory.a.b(params) : null);
                                        View view = platformView.getView();
                                        if (view == null) {
                                            throw new IllegalStateException("PlatformView#getView() returned null, but an Android view reference was expected.");
                                        }
                                        // Applies the call's layout direction, e.g. 1 for
                                        // View.LAYOUT_DIRECTION_RTL.
                                        view.setLayoutDirection(direction);
                                        // The view is stored under the call's id only after every
                                        // check has passed.
                                        controller.i.put(id, platformView);
                                        result.success(null);
                                        break;
                                    } catch (IllegalStateException e) {
                                        // The error reply carries the full stack trace as its
                                        // message.
                                        result.error("error", Log.getStackTraceString(e), null);
                                        break;
                                    }
                                }
                            case "clearFocus":
                                {
                                    // Unlike the other calls, this one takes the id as the bare
                                    // argument, not inside a map.
                                    int id = (Integer) arguments;
                                    try {
                                        ((io.flutter.plugin.platform.n_2) holder.second).c(id);
                                        result.success(null);
                                        break;
                                    } catch (IllegalStateException e) {
                                        result.error("error", Log.getStackTraceString(e), null);
                                        break;
                                    }
                                }
                            case "touch":
                                {
                                    // Touch data arrives as a 16-element list in fixed positions;
                                    // entries 9 and 10 are doubles narrowed to float, and entry 15
                                    // may be any Number read as a long.
                                    List list = (List) arguments;
                                    TouchEvent touch = new TouchEvent((Integer) list.get(0), (Number) list.get(1), (Number) list.get(2),
                                            (Integer) list.get(3), (Integer) list.get(4), list.get(5), list.get(6),
                                            (Integer) list.get(7), (Integer) list.get(8),
                                            (float) ((Double) list.get(9)).doubleValue(),
                                            (float) ((Double) list.get(10)).doubleValue(), (Integer) list.get(11),
                                            (Integer) list.get(12), (Integer) list.get(13), (Integer) list.get(14),
                                            ((Number) list.get(15)).longValue());
                                    try {
                                        ((io.flutter.plugin.platform.n_2) holder.second).i(touch);
                                        result.success(null);
                                        break;
                                    } catch (IllegalStateException e) {
                                        result.error("error", Log.getStackTraceString(e), null);
                                        break;
                                    }
                                }
                            case "setDirection":
                                {
                                    Map map = (Map) arguments;
                                    int id = (Integer) map.get("id");
                                    int direction = (Integer) map.get("direction");
                                    try {
                                        ((io.flutter.plugin.platform.n_2) holder.second).k(id, direction);
                                        result.success(null);
                                        break;
                                    } catch (IllegalStateException e) {
                                        result.error("error", Log.getStackTraceString(e), null);
                                        break;
                                    }
                                }
                            case "isSurfaceControlEnabled":
                                {
                                    FlutterJNI flutterJNI = ((io.flutter.plugin.platform.n_2) holder.second).b.e;
                                    // Replies false instead of failing when the FlutterJNI
                                    // reference is null.
                                    result.success(flutterJNI != null ? flutterJNI.IsSurfaceControlEnabled() : false);
                                    break;
                                }
                            case "dispose":
                                {
                                    // Like create and setDirection, dispose reads the id from a
                                    // map.
                                    int id = (Integer) ((Map) arguments).get("id");
                                    try {
                                        ((io.flutter.plugin.platform.n_2) holder.second).e(id);
                                        result.success(null);
                                        break;
                                    } catch (IllegalStateException e) {
                                        result.error("error", Log.getStackTraceString(e), null);
                                        break;
                                    }
                                }
                            default:
                                // Any method name not listed above is answered with
                                // notImplemented.
                                result.notImplemented();
                                break;
                        }
                    }
                    return;
                }
            default:
                {
                    ScribeHandler scribe = (ScribeHandler) delegate;
                    // As with kind 1, no reply is sent while the holder is null.
                    if (scribe.holder != null) {
                        String method = (String) call.method;
                        method.getClass();
                        switch (method) {
                            case "Scribe.isFeatureAvailable":
                                try {
                                    viewstate.Holder holder = (viewstate.Holder) scribe.holder;
                                    // isStylusHandwritingAvailable needs API 34, so below that the
                                    // answer is always false; from 34 it is whatever the input
                                    // method manager reports.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        if (!((InputMethodManager) holder.first).isStylusHandwritingAvailable()) {
                                            available = false;
                                        }
                                    } else {
                                        // Only a null check; it throws NullPointerException for a
                                        // null holder.
                                        holder.getClass();
                                        available = false;
                                    }
                                    result.success(available);
                                    break;
                                } catch (IllegalStateException e) {
                                    result.error("error", e.getMessage(), null);
                                    break;
                                }
                            case "Scribe.startStylusHandwriting":
                                // startStylusHandwriting needs API 33, so older devices get an
                                // error reply and no call is made.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                    result.error("error", "Requires API level 33 or higher.", null);
                                    break;
                                }
                                try {
                                    // Starts handwriting on the view in the holder's second slot,
                                    // using the manager in its first.
                                    viewstate.Holder holder = (viewstate.Holder) scribe.holder;
                                    ((InputMethodManager) holder.first).startStylusHandwriting((View) holder.second);
                                    result.success(null);
                                    break;
                                } catch (IllegalStateException e) {
                                    result.error("error", e.getMessage(), null);
                                    break;
                                }
                            case "Scribe.isStylusHandwritingAvailable":
                                // This query needs API 34 and replies with an error below it,
                                // unlike isFeatureAvailable, which replies false.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    result.error("error", "Requires API level 34 or higher.", null);
                                    break;
                                }
                                try {
                                    result.success(((InputMethodManager) ((viewstate.Holder) scribe.holder).first).isStylusHandwritingAvailable());
                                    break;
                                } catch (IllegalStateException e) {
                                    result.error("error", e.getMessage(), null);
                                    break;
                                }
                            default:
                                result.notImplemented();
                                break;
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        // Follows the visible flag by toggling the activity's view between visible and invisible.
        CustomizedViewActivity activity = (CustomizedViewActivity) delegate;
        if (visible) {
            activity.g.setVisibility(View.VISIBLE);
            return;
        }
        // INVISIBLE keeps the view's layout space.
        activity.g.setVisibility(View.INVISIBLE);
    }

    /**
     * Turns the emoji text watcher on or off; a call with the current state does nothing.
     */
    public void setEnabled(boolean enabled) {
        emoji.EmojiTextWatcher watcher = (emoji.EmojiTextWatcher) ((U1_2) ((emoji.ValueHolder) delegate).value).c;
        if (watcher.enabled != enabled) {
            // Before the state changes, any stored init callback is taken off the registry's
            // callback list.
            if (watcher.initCallback != null) {
                emojicompat.EmojiRegistry registry = emojicompat.EmojiRegistry.get();
                emoji.InitCallback callback = watcher.initCallback;
                registry.getClass();
                preconditions.Checks.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = registry.lock;
                // The write lock keeps readers of the list out during removal, and unlocking in
                // finally releases it even if remove throws.
                lock.writeLock().lock();
                try {
                    registry.callbacks.remove(callback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            // Enabling reprocesses the edit text at once with the registry's current load state;
            // disabling does no processing.
            if (enabled) {
                int loadState = emojicompat.EmojiRegistry.get().getLoadState();
                emoji.EmojiTextWatcher.processText(watcher.editText, loadState);
            }
        }
    }

    /**
     * Stops native updates for the wrapper's listener, then drops its request from the NLP client;
     * each step runs only when its part is non-null.
     */
    public void removeLocationUpdates(requests.LocationRequestWrapper wrapper) {
        locationapi.NativeLocationListener listener = wrapper.listener;
        if (listener != null) {
            components.SharedComponent provider = (components.SharedComponent) delegate;
            // Uses the same provider lock as requestLocation.
            synchronized (provider) {
                String message = "removeUpdates, IllegalArgumentException";
                done: {
                    // Success leaves the block without logging.
                    try {
                        ((LocationManager) provider.service).removeUpdates(listener);
                        break done;
                    } catch (IllegalArgumentException e) {
                    } catch (SecurityException e) {
                        message = "removeUpdates, SecurityException";
                    } catch (Exception e) {
                        message = "removeUpdates, other exception";
                    }
                    // The default message covers IllegalArgumentException; after any failure the
                    // request removal below still runs.
                    logging.Logger.error("NativeNetworkProvider", message);
                }
            }
        }
        if (wrapper.request != null) {
            nlp.NlpClient.getInstance().removeRequest(wrapper.request);
        }
    }

    /**
     * Errors are dropped: nothing is logged and no callback runs.
     */
    @Override
    public void onError(Throwable error) {}

    /**
     * Sets only the kind; the delegate stays null.
     */
    public ServiceDispatcher(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Builds the delegate from the kind: 21 a new Object, 23 and 25 an entry from the quirk table.
     * Any other kind builds the HTTP client, so e.g. new ServiceDispatcher(0) ends with kind 7.
     */
    public ServiceDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 21:
                delegate = new Object();
                return;
            case 23:
                delegate = devicequirks.DeviceQuirks.all.get(SmallDisplaySizeQuirk.class);
                return;
            case 25:
                delegate = devicequirks.DeviceQuirks.all.get(ExtraCroppingQuirk.class);
                return;
            default:
                {
                    // initHttpClient fetches the context again for its TLS setup.
                    ContextHolder.getContext();
                    initHttpClient(new httpconfig.HttpConfig());
                    return;
                }
        }
    }

    /**
     * Always ends with kind 7 and the built client as the delegate.
     */
    public ServiceDispatcher(httpconfig.HttpConfig config) {
        initHttpClient(config);
    }

    // Sets up the HTTP client: interceptors, protocols, timeouts and TLS.
    private void initHttpClient(httpconfig.HttpConfig config) {
        // Overwrites any kind the caller set, so every instance that builds a client reports 7.
        this.kind = 7;
        com.huawei.location.lite.common.http.a_2 httpClient = new com.huawei.location.lite.common.http.a_2();
        boolean interceptorsEnabled = config.interceptorsEnabled;
        boolean extraInterceptor = config.extraInterceptor;
        boolean countingInterceptor = config.countingInterceptor;
        // The config's own interceptor list is used and then added to below; only a missing list
        // is replaced with a new one of capacity 8.
        if ((httpClient.a = config.interceptors) == null) {
            httpClient.a = new ArrayList<>(8);
        }
        delegate = httpClient;
        // E.g. with interceptors enabled and both flags set, the list becomes [type 2, counting,
        // type 0]; with no flags it is [type 2]. When disabled, both flags are ignored.
        if (interceptorsEnabled) {
            ArrayList interceptorList = httpClient.a;
            interceptorList.add(new interceptors.TypedInterceptor(2));
            if (countingInterceptor) {
                interceptors.CountingInterceptor counting = new interceptors.CountingInterceptor();
                counting.count = 0;
                interceptorList.add(counting);
            }
            if (extraInterceptor) {
                interceptorList.add(new interceptors.TypedInterceptor(0));
            }
        }
        logging.Logger.getInstance();
        okclient.ClientBuilder builder = new okclient.ClientBuilder();
        // The pool comes from a static field, so every client built here shares the same pool.
        components.SharedComponent connectionPool = com.huawei.location.lite.common.http.a_2.d;
        nullchecks.NullChecks.checkParameter(connectionPool, "connectionPool");
        builder.connectionPool = connectionPool;
        builder.retryOnFailure = false;
        okclient.HttpProtocol[] protocolArray = new okclient.HttpProtocol[2];
        protocolArray[0] = okclient.HttpProtocol.HTTP_2;
        okclient.HttpProtocol http11 = protocolArray[1] = okclient.HttpProtocol.HTTP_1_1;
        // The protocols are HTTP/2 first, then HTTP/1.1.
        List list = Collections.unmodifiableList(Arrays.asList(protocolArray));
        nullchecks.NullChecks.checkParameter(list, "protocols");
        ArrayList protocolsCopy = collectionutil.ListUtil.toMutableList((Collection) list);
        okclient.HttpProtocol priorKnowledge = okclient.HttpProtocol.H2_PRIOR_KNOWLEDGE;
        // With the fixed list [HTTP_2, HTTP_1_1], every check passes: it has 1.1, and has no prior
        // knowledge, no 1.0 and no null.
        if (!protocolsCopy.contains(priorKnowledge) && !protocolsCopy.contains(http11)) {
            throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocolsCopy);
        }
        if (protocolsCopy.contains(priorKnowledge) && protocolsCopy.size() > 1) {
            throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + protocolsCopy);
        }
        if (protocolsCopy.contains(okclient.HttpProtocol.HTTP_1_0)) {
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocolsCopy);
        }
        if (protocolsCopy.contains(null)) {
            throw new IllegalArgumentException("protocols must not contain null");
        }
        // SPDY_3 is absent here, so the list stays as it is.
        protocolsCopy.remove(okclient.HttpProtocol.SPDY_3);
        List unmodifiableProtocols = Collections.unmodifiableList(protocolsCopy);
        nullchecks.NullChecks.checkValue(unmodifiableProtocols, "unmodifiableList(protocolsCopy)");
        builder.protocols = unmodifiableProtocols;
        // 10000 ms, that is 10 seconds, is used for the read, write and connect timeouts alike.
        long timeout = 10000;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        nullchecks.NullChecks.checkParameter(unit, "unit");
        builder.readTimeout = httputil.TimeoutUtil.checkDuration(timeout, "timeout");
        builder.writeTimeout = httputil.TimeoutUtil.checkDuration(timeout, "timeout");
        nullchecks.NullChecks.checkParameter(unit, "unit");
        builder.connectTimeout = httputil.TimeoutUtil.checkDuration(timeout, "timeout");
        // A TLS setup failure is only logged; the client is still built, and the builder keeps
        // whichever TLS fields were assigned before the failure.
        try {
            ssl.SafeSocketFactory socketFactory = ssl.SafeSocketFactory.create(ContextHolder.getContext(), new SecureRandom());
            ssl.SafeTrustManager trustManager = ssl.TrustManagers.create(ContextHolder.getContext());
            nullchecks.NullChecks.checkParameter(socketFactory, "sslSocketFactory");
            nullchecks.NullChecks.checkParameter(trustManager, "trustManager");
            builder.sslSocketFactory = socketFactory;
            builder.certificateChainCleaner = tlsplatform.TlsPlatform.INSTANCE.buildCleaner(trustManager);
            builder.trustManager = trustManager;
        } catch (Exception e) {
            logging.Logger.error("HttpClientReal", "init ssl socket factory failed");
        }
        // Built last so the client sees every setting made above.
        httpClient.c = new okclient.Client(builder);
    }

    /**
     * Each kind wires a different channel: 3 "flutter/sensitivecontent" with this instance behind
     * a HandlerAdapter, 4 "flutter/system" stored as the delegate, and any other kind
     * "flutter/navigation" with a DefaultHandler.
     */
    public ServiceDispatcher(engine.MessengerExecutor messenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                {
                    // For kind 3 the channel is not stored, and the delegate stays null.
                    HandlerAdapter adapter = new HandlerAdapter(5, this);
                    new channels.NamedChannel(messenger, "flutter/sensitivecontent", channels.BinaryCallCodec.INSTANCE, null).setHandler(adapter);
                    return;
                }
            case 4:
                delegate = new components.BasicChannel(messenger, "flutter/system", channels.JsonDataCodec.INSTANCE, null, 12);
                return;
            default:
                {
                    handlers.DefaultHandler handler = new handlers.DefaultHandler(27);
                    channels.NamedChannel channel = new channels.NamedChannel(messenger, "flutter/navigation", channels.JsonCallCodec.INSTANCE, null);
                    // The channel is stored before its handler is set; both refer to the same
                    // channel object.
                    delegate = channel;
                    channel.setHandler(handler);
                    return;
                }
        }
    }

    public ServiceDispatcher(Quirks deviceQuirks) {
        // The delegate is the capture-session quirk looked up in the given quirk set.
        kind = 24;
        delegate = deviceQuirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }

    public ServiceDispatcher(widget.EditTextHelper helper) {
        // Kind 15; the delegate is a ValueHolder around the helper.
        kind = 15;
        delegate = new emoji.ValueHolder(helper);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
        // throwable leave unchanged without being declared.
        throw (T) thrown;
    }
}
