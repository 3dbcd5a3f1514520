package emoji;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import emojicompat.EmojiRegistry;

/** The emoji state of an EditText: whether it is on and its registration with the emoji registry. */
public final class EmojiTextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public InitCallback initCallback = new InitCallback();

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        EmojiRegistry registry = EmojiRegistry.get();
        registry.lock.writeLock().lock();
        try {
            registry.callbacks.add(initCallback);
        } finally {
            registry.lock.writeLock().unlock();
        }
    }

    /** Processes the text again, keeping the selection; only once emoji data has loaded. */
    public static void processText(EditText editText, int loadState) {
        if (editText == null || loadState != EmojiRegistry.LOADED) {
            return;
        }
        Editable text = editText.getEditableText();
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        editText.setText(text);
        Selection.setSelection(editText.getEditableText(), start, end);
    }
}
