package dispatch;

/** The Scribe channel's handler state: a holder of the InputMethodManager (first) and the view (second). */
public final class ScribeHandler {
    public final Object holder;

    public ScribeHandler(viewstate.Holder holder) {
        this.holder = holder;
    }
}
