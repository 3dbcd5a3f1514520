package tasks;

/** The producer side of a task: setting the result completes it. */
public final class TaskSource {
    public volatile boolean complete;
    public volatile Object result;

    public void setResult(Object value) {
        result = value;
        complete = true;
    }
}
