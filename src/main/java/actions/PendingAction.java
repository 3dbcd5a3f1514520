package actions;

/** An action that waits for a result callback to run it. */
public final class PendingAction {
    private final Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }

    public void run() {
        action.run();
    }
}
