package callbacks;

/** Told whether an operation succeeded. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onError(Throwable error);
}
