/*
 * Robolectric tests that drive ServiceDispatcher as a channel handler. Messages are delivered
 * through a MessengerExecutor and read back as raw reply bytes, while method calls go through
 * onMethodCall and their replies are recorded as small lists. The remaining tests cover the binary
 * codec, Scribe handwriting calls and localized strings.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.flutter.plugin.platform.n_2;
import io.flutter.plugin.platform.p_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final p_2 controller = new p_2();
    /**
     * JUnit makes a new test instance for each test, so every test starts with a fresh controller
     * and a kind 1 dispatcher whose holder has a null first value.
     */
    private final ServiceDispatcher platformViews = new ServiceDispatcher(1, new viewstate.Holder(null, new n_2(controller)));

    /** Calls the dispatcher and returns the reply as "success", "error" or "notImplemented" then its value. */
    private static List<Object> call(ServiceDispatcher dispatcher, String method, Object arguments) {
        // The reply handler appends to this list, so an empty list means the dispatcher returned
        // without answering.
        List<Object> reply = new ArrayList<>();
        dispatcher.onMethodCall(new calls.MethodCallInfo(method, arguments), new MethodResult() {
            public void success(Object result) {
                Collections.addAll(reply, "success", result);
            }

            public void error(String code, String message, Object details) {
                Collections.addAll(reply, "error", message);
            }

            public void notImplemented() {
                reply.add("notImplemented");
            }
        });
        return reply;
    }

    private static byte[] deliver(engine.MessengerExecutor messenger, String channel, byte[] message) {
        // A one-element array lets the lambda store the reply; if the messenger answers only after
        // deliver returns, the result is null.
        byte[][] reply = new byte[1][];
        messenger.deliver(channel, message, bytes -> reply[0] = bytes);
        return reply[0];
    }

    @Test
    public void messengerChannelsByKind() {
        engine.MessengerExecutor messenger = new engine.MessengerExecutor();
        new ServiceDispatcher(messenger, 0);
        // A JSON method call on the navigation channel, answered with the JSON text [null].
        byte[] call = "{\"method\":\"pushRoute\",\"args\":\"/home\"}".getBytes(StandardCharsets.UTF_8);
        assertEquals("[null]", new String(deliver(messenger, "flutter/navigation", call), StandardCharsets.UTF_8));
        // Kind 3's dispatcher has no Scribe state, so its handler answers with a binary error envelope.
        new ServiceDispatcher(messenger, 3);
        ByteBuffer reply = ByteBuffer.wrap(deliver(messenger, "flutter/sensitivecontent", new byte[] {7, 1, 'm', 0}));
        // The reply's first byte is 1, and after it the codec reads the error code string.
        assertEquals(1, reply.get());
        assertEquals("error", channels.BinaryCallCodec.INSTANCE.b(reply));
        // For kind 4 the dispatcher's delegate is a BasicChannel whose name is flutter/system.
        assertEquals("flutter/system", ((components.BasicChannel) new ServiceDispatcher(messenger, 4).delegate).name);
    }

    @Test
    public void binaryCodecRoundTripsEveryValueKind() {
        // Mixes booleans, an int, a long of 1099511627776 that does not fit in 32 bits, a double,
        // a 300-character string of two-byte UTF-8 characters (600 bytes) and a map holding an
        // empty list.
        Object value = List.of(true, false, 7, 1L << 40, 2.5, "é".repeat(300), Map.of("k", List.of()));
        ByteBuffer reply = ByteBuffer.wrap(channels.BinaryCallCodec.INSTANCE.encodeSuccess(List.of(1, value)));
        // Skips the reply's leading byte before decoding the value.
        reply.get();
        assertEquals(List.of(1, value), channels.BinaryCallCodec.INSTANCE.b(reply));
    }

    @Test
    public void platformViewsAreCreatedAndActedOnById() {
        // The view type "web" used by create below is the key stored here.
        controller.a.b.put("web", new io.flutter.plugins.webviewflutter.g(context, channels.BinaryCallCodec.INSTANCE));
        controller.e = new io.flutter.embedding.engine.FlutterJNI();
        controller.e.surfaceControlEnabled = true;
        // Direction 1 creates the view laid out right-to-left; setDirection with 0 later switches
        // it to left-to-right.
        assertEquals("success", call(platformViews, "create", Map.of("id", 1, "viewType", "web", "direction", 1)).get(0));
        View view = controller.i.get(1).getView();
        assertEquals(View.LAYOUT_DIRECTION_RTL, view.getLayoutDirection());
        List<Integer> touches = new ArrayList<>();
        view.setOnTouchListener((v, event) -> touches.add((int) event.getX()));
        // Nine values per pointer, of which only the last two are non-zero; the listener records
        // 5, the value that reaches the view as the event's x.
        List<Object> coords = List.of(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 5.0, 6.0);
        call(platformViews, "touch", List.of(1, 0, 0, 0, 1, List.of(), List.of(coords), 0, 0, 1.0, 1.0, 0, 0, 0, 0, 0));
        assertEquals(List.of(5), touches);
        call(platformViews, "setDirection", Map.of("id", 1, "direction", 0));
        assertEquals(View.LAYOUT_DIRECTION_LTR, view.getLayoutDirection());
        assertEquals(List.of("success", true), call(platformViews, "isSurfaceControlEnabled", null));
        assertEquals("success", call(platformViews, "clearFocus", 1).get(0));
        assertEquals("success", call(platformViews, "dispose", Map.of("id", 1)).get(0));
        assertTrue(controller.i.isEmpty());
        // A method the dispatcher does not handle gets notImplemented rather than an error.
        assertEquals(List.of("notImplemented"), call(platformViews, "resize", null));
    }

    @Test
    public void unknownViewTypesAndIdsAreErrorReplies() {
        // Nothing is registered under "map" in this test's fresh controller, and no view with id 4
        // exists, so each call replies with error rather than throwing.
        assertEquals("error", call(platformViews, "create", Map.of("id", 1, "viewType", "map", "direction", 0)).get(0));
        assertEquals("error", call(platformViews, "clearFocus", 4).get(0));
        assertEquals("error", call(platformViews, "dispose", Map.of("id", 4)).get(0));
    }

    @Test
    public void scribeAnswersFromItsInputMethodManager() {
        View view = new View(context);
        InputMethodManager manager = context.getSystemService(InputMethodManager.class);
        // Kind 0 around a ScribeHandler whose holder pairs the input method manager with the view
        // that handwriting starts on.
        ServiceDispatcher scribe = new ServiceDispatcher(0, new ScribeHandler(new viewstate.Holder(manager, view)));
        // Under Robolectric both availability queries answer false.
        assertEquals(List.of("success", false), call(scribe, "Scribe.isFeatureAvailable", null));
        assertEquals(List.of("success", false), call(scribe, "Scribe.isStylusHandwritingAvailable", null));
        assertEquals("success", call(scribe, "Scribe.startStylusHandwriting", null).get(0));
        // The shadow manager records which views handwriting was started on, which shows that the
        // holder's view was passed.
        assertEquals(List.of(view), org.robolectric.Shadows.shadowOf(manager).getStylusHandwritingViews());
        assertEquals(List.of("notImplemented"), call(scribe, "Scribe.other", null));
    }

    @Test
    public void localizedStringsComeFromTheAppResources() {
        ServiceDispatcher strings = new ServiceDispatcher(0, new localization.LocalePlugin(context));
        // fr_FR yields the same text as the default locale, and a missing key gives null instead
        // of throwing.
        assertEquals("Service Dispatcher", strings.getLocalizedString("app_name", null));
        assertEquals("Service Dispatcher", strings.getLocalizedString("app_name", "fr_FR"));
        assertNull(strings.getLocalizedString("no_such_key", null));
    }
}
