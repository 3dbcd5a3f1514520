package interceptors;

/** The HTTP client's interceptor that counts. */
public final class CountingInterceptor {
    public int count;
}
