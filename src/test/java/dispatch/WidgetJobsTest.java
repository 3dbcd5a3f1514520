/*
 * Robolectric tests for the widget kinds of ServiceDispatcher. They cover task callbacks that run
 * a pending action, cascading-menu hover with a 200 ms delayed task, emoji key-listener wrapping
 * and enable toggling on an EditText, and showing or hiding a view on an activity.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.huawei.hms.flutter.scan.customizedview.CustomizedViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    private final EditText editText = new EditText(RuntimeEnvironment.getApplication());
    private final ServiceDispatcher emoji = new ServiceDispatcher(new widget.EditTextHelper(editText));
    /**
     * The dispatcher keeps the helper in a ValueHolder, and the watcher is the one the helper's
     * constructor created for this EditText.
     */
    private final emoji.EmojiTextWatcher watcher = (emoji.EmojiTextWatcher) ((widget.EditTextHelper) ((emoji.ValueHolder) emoji.delegate).value).c;

    @Test
    public void successRunsThePendingActionAndErrorDoesNothing() {
        AtomicInteger runs = new AtomicInteger();
        ServiceDispatcher callback = new ServiceDispatcher(0, new actions.PendingAction(runs::incrementAndGet));
        // onError does nothing; only onSuccess runs the action, and only once.
        callback.onError(new Exception());
        callback.onSuccess(null);
        assertEquals(1, runs.get());
    }

    @Test
    public void hoverPerformsTheItemAfter200msUnlessCancelled() {
        menu.CascadingPopup popup = new menu.CascadingPopup(new Handler(Looper.getMainLooper()));
        menu.MenuModel hovered = new menu.MenuModel(), next = new menu.MenuModel();
        // hovered is the first open menu and next is the one after it, which the delayed task
        // closes.
        popup.openMenus.add(new menu.PopupEntry(hovered));
        popup.openMenus.add(new menu.PopupEntry(next));
        AtomicInteger performed = new AtomicInteger();
        menu.MenuEntry item = new menu.MenuEntry(performed::incrementAndGet);
        ServiceDispatcher listener = new ServiceDispatcher(0, popup);
        // A menu that is not open posts nothing, so the looper stays idle.
        listener.onHoverEnter(new menu.MenuModel(), item);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        listener.onHoverEnter(hovered, item);
        // At 199 ms nothing has run; one more millisecond runs the task, which closes next and
        // performs the item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(0, performed.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(next.closed && performed.get() == 1);
        listener.onHoverEnter(hovered, item);
        // Cancelling before the delay removes the pending task, so the count stays at 1 even after
        // a full second.
        listener.cancelCallbacks(hovered, item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, performed.get());
    }

    @Test
    public void keyListenersAreWrappedOnce() {
        // A TextKeyListener is wrapped in an EmojiKeyListener that still inserts typed letters.
        KeyListener wrapped = emoji.wrapKeyListener(TextKeyListener.getInstance());
        assertTrue(wrapped instanceof emoji.EmojiKeyListener);
        editText.setKeyListener(wrapped);
        editText.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals("a", editText.getText().toString());
        // Wrapping is not repeated: an EmojiKeyListener, a DigitsKeyListener and null all come
        // back as given.
        assertSame(wrapped, emoji.wrapKeyListener(wrapped));
        DigitsKeyListener digits = DigitsKeyListener.getInstance();
        assertSame(digits, emoji.wrapKeyListener(digits));
        assertNull(emoji.wrapKeyListener(null));
    }

    @Test
    public void lightViewShowsAndHides() {
        CustomizedViewActivity activity = new CustomizedViewActivity();
        activity.g = new View(RuntimeEnvironment.getApplication());
        // false hides the activity's view with INVISIBLE, not GONE, and true shows it again.
        new ServiceDispatcher(0, activity).onVisibleChanged(false);
        assertEquals(View.INVISIBLE, activity.g.getVisibility());
        new ServiceDispatcher(0, activity).onVisibleChanged(true);
        assertEquals(View.VISIBLE, activity.g.getVisibility());
    }

    @Test
    public void setEnabledFlipsTheWatcherAndUnregistersItsCallback() {
        // Built from an EditTextHelper, the dispatcher reports kind 15.
        assertEquals(15, emoji.kind);
        emojicompat.EmojiRegistry registry = emojicompat.EmojiRegistry.get();
        emoji.setEnabled(true);
        // Enabling registers the watcher's init callback with the emoji registry.
        assertTrue(registry.callbacks.contains(watcher.initCallback));
        editText.setText("ab");
        emoji.setEnabled(false);
        // Disabling clears the watcher's flag and unregisters its callback, and re-enabling leaves
        // the existing text as it was.
        assertFalse(watcher.enabled || registry.callbacks.contains(watcher.initCallback));
        emoji.setEnabled(true);
        assertTrue(watcher.enabled);
        assertEquals("ab", editText.getText().toString());
    }
}
