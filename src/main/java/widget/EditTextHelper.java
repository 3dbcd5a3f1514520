package widget;

import android.widget.EditText;

/** The emoji helper of an EditText: c is its EmojiTextWatcher. */
public final class EditTextHelper extends com.google.android.gms.internal.measurement.U1_2 {
    public EditTextHelper(EditText editText) {
        c = new emoji.EmojiTextWatcher(editText);
    }
}
