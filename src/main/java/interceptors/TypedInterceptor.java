package interceptors;

/** An interceptor of the HTTP client; type tells which. */
public final class TypedInterceptor {
    public final int type;

    public TypedInterceptor(int type) {
        this.type = type;
    }
}
